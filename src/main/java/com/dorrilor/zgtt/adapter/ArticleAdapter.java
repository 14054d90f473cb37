/*
 * Binds one mixed feed list to RecyclerView rows. The list is an ArrayList<Object> holding article
 * entities, placeholder objects and ad objects of many classes. getItemViewType turns each
 * element's runtime class, plus its item type, image model or getAdType value, into an int code.
 * onCreateViewHolder builds the holder for that code. onBindViewHolder switches on the same code
 * to fill views, load images with Glide, and wire click, dislike and exposure reporting through
 * AdReportApi and the optional ItemClickListener. Several ad branches share click counters kept on
 * MyApplication and compare them with CommonUtils.getMaxClickAdNum() to decide whether a click
 * still reaches the ad.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.AnalyticsExpressAdViewHolder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.GdtExpressViewHolder;
import com.bytedance.bdtracker.GdtNativeViewHolder;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.KsExpressViewHolder;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.RelateSinglePicHolder;
import com.bytedance.bdtracker.RelateThreePicHolder;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.ApiAdViewHolder;
import com.bytedance.bdtracker.VideoAdViewHolder;
import com.bytedance.bdtracker.VideoViewHolder;
import com.bytedance.bdtracker.ArticleLeftViewHolder;
import com.bytedance.bdtracker.ArticleBigViewHolder;
import com.bytedance.bdtracker.CommonAdViewHolder;
import com.bytedance.bdtracker.BdAdViewHolder;
import com.bytedance.bdtracker.ZgAdViewHolder;
import com.bytedance.bdtracker.ArticleAdVideoViewHolder;
import com.bytedance.bdtracker.TtExpressViewHolder;
import com.bytedance.bdtracker.MiniVideoViewHolder;
import com.bytedance.bdtracker.UpReadViewHolder;
import com.bytedance.bdtracker.VideoListAdViewHolder;
import com.bytedance.bdtracker.AlvViewHolder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.IdentityUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The three view type methods must agree. Each code that getItemViewType can return needs a case
 * in onCreateViewHolder that builds the holder class its onBindViewHolder branch casts to. Adding
 * a new kind of item therefore means adding a constant, a class check, a holder case and a bind
 * case together. If any one is missing, the casts in onBindViewHolder throw ClassCastException.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean footerVisible = false;
    /**
     * The rows themselves, held as the very list passed to the constructor. Every position
     * argument indexes into it, and each bind casts the element to the class its view type
     * implies. Changing the list without notifying the adapter can therefore hand a holder an
     * element of another class.
     */
    private ArrayList<Object> mDataset;
    /**
     * Only the size of this list is read. A non-empty list turns on the top badge of an article
     * row at position 0.
     */
    private ArrayList<NewArticleEntity> articles;

    private LayoutInflater inflater;
    /**
     * Used for Glide, dialogs, the window service and string resources. The express ad branch
     * casts it to Activity for the dislike callback, so binding a TYPE_TT_EXPRESS row needs an
     * Activity context or it throws ClassCastException.
     */
    private Context mContext;
    /**
     * May stay null. Every call site checks it first, so events that fire before
     * setItemClickListener are still reported through AdReportApi but are not forwarded.
     */
    private ItemClickListener itemClickListener;

    private final int TYPE_PLACEHOLDER_1 = 1;
    /**
     * Article view types. The values are only labels; they need only be distinct from each other
     * and from the literal codes 9, 88, 99, 400 and 405 used in the switches. The image model
     * strings "1", "2" and "3" pick 11, 12 and 13.
     */
    private final int TYPE_ARTICLE_RIGHT_IMAGE = 11;
    /**
     * Also returned for entities whose item type is "advert_hd". Those rows render and bind
     * exactly like articles with image model "2".
     */
    private final int TYPE_ARTICLE_RIGHT_IMAGE_2 = 12;
    private final int TYPE_ARTICLE_THREE_IMAGE = 13;
    private final int TYPE_ARTICLE_NO_IMAGE = 14;

    /**
     * Used both for entities with item type "video" and for entities with item type "baidu" whose
     * content type is "video".
     */
    private final int CATEGORY_VIDEO = 2;
    /**
     * Only entities with item type "video_minishare" get this code. Their bind scales the cover
     * like the video row and also wires a share button.
     */
    private final int TYPE_MINI_VIDEO = 150;

    private final int TYPE_AD_LEFT = 3;
    private final int TYPE_AD_BIG = 4;

    private final int TYPE_AD_COMMON = 5;
    private final int TYPE_AD_VIDEO_ONE = 6;
    private final int TYPE_AD_VIDEO_TWO = 7;
    private final int TYPE_AD_GDT_VIDEO = 8;
    /**
     * Returned for NativeAdItem objects with getAdType() 1 to 3. Despite the prefix, their bind
     * branch reports them with the "gdt_api" tag and draws them in the GdtNativeViewHolder layout.
     */
    private final int TYPE_TT_NATIVE_ONE = 51;
    private final int TYPE_TT_NATIVE_TWO =52;
    private final int TYPE_TT_NATIVE_THREE = 53;
    //广点通
    private final int TYPE_GDT_NATIVE_ONE = 54;
    /**
     * GdtVideoAd objects with getAdType() 1 or 4 both map to TYPE_GDT_NATIVE_ONE. Types 2 and 3
     * map to these two codes, which share one bind branch.
     */
    private final int TYPE_GDT_NATIVE_TWO =55;
    private final int TYPE_GDT_NATIVE_THREE = 56;
    /**
     * Single-code types: every GdtExpressAd maps to 57 and every KsFeedAdHolder maps to 259,
     * whatever their other fields hold.
     */
    private final int TYPE_GDT_EXPRESS_VIDEO = 57;
    private final int TYPE_KS_EXPRESS_VIDEO = 259;
    /**
     * Returned for ImageAd objects with getAdType() 1 to 3. All three share one holder class, one
     * layout and one bind branch, so the codes differ only as labels.
     */
    private final int TYPE_API_AD_ONE = 61;
    private final int TYPE_API_AD_TWO = 62;
    private final int TYPE_API_AD_THREE = 63;
    //穿山甲SDK
    private final int TYPE_TT_AD_ONE = 64;
    /**
     * TtNativeAd styles. getAdType() 1 to 3 draw in GdtNativeViewHolder. Type 4 maps to
     * TYPE_TT_AD_FOUR, the only one of these with a container for the ad's own video view.
     */
    private final int TYPE_TT_AD_TWO = 65;
    private final int TYPE_TT_AD_THREE = 66;
    private final int TYPE_TT_AD_FOUR = 67;
    /**
     * Every ExpressAdWrapper maps here. The bind adds the wrapped express ad view to the holder's
     * container and renders it.
     */
    private final int TYPE_TT_EXPRESS = 68;

    private final int TYPE_VIDEO_AD_ONE = 71;
    private final int TYPE_VIDEO_AD_TWO = 72;
    private final int TYPE_VIDEO_AD_THREE = 73;
    //百度
    private final int TYPE_BD_AD_ONE = 81;
    /**
     * Returned for BrandAdItem objects with getAdType() 1 to 3. Style 1 has its own bind branch
     * with a city-based source fallback; styles 2 and 3 share another branch.
     */
    private final int TYPE_BD_AD_TWO = 82;
    private final int TYPE_BD_AD_THREE = 83;
    private final int TYPE_ZG_AD_ONE = 91;
    private final int TYPE_ZG_AD_TWO = 92;
    private final int TYPE_ZG_AD_THREE = 93;
    private final int TYPE_BD_RENDER_ONE = 121;
    private final int TYPE_BD_RENDER_TWO = 122;
    private final int TYPE_BD_RENDER_THREE = 123;
    /**
     * Returned for AnalyticsNativeAd objects: getAdType() 1 or 4 gives 131, 2 gives 132 and 3
     * gives 133. All three codes share one bind branch.
     */
    private final int TYPE_EXPRESS_ONE = 131;
    private final int TYPE_EXPRESS_TWO = 132;
    private final int TYPE_EXPRESS_THREE = 133;
    private final int TYPE_VIDEO_AD_LIST = 161;
    private final int TYPE_ALV_ONE = 301;
    private final int TYPE_ALV_TWO = 302;
    private final int TYPE_ALV_THREE = 303;

    /**
     * Keeps both lists by reference, so the caller and the adapter edit the same ArrayList
     * objects. The LayoutInflater is fetched from the given context once and reused for every
     * holder.
     */
    public ArticleAdapter(ArrayList<Object> mDataset, ArrayList<NewArticleEntity> articles, Context context) {
        super();
        this.mDataset = mDataset;
        this.articles = articles;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    /**
     * Builds an empty holder for a view type code by inflating its layout without attaching it to
     * parent. Many codes reuse the same layout and holder class because their bind branches read
     * the same fields. An unknown code leaves holder null, which RecyclerView cannot use. Every
     * code that getItemViewType returns has a case here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ARTICLE_RIGHT_IMAGE:
                holder = new RelateSinglePicHolder(inflater.inflate(R.layout.item_artical_right_layout, parent,
                        false));
                break;
            // Both codes fall through to the same right-image layout and holder as
            // TYPE_ARTICLE_RIGHT_IMAGE. This matches the single bind branch that serves all three
            // codes.
            case TYPE_ARTICLE_NO_IMAGE:
            case TYPE_ARTICLE_RIGHT_IMAGE_2:
                holder = new RelateSinglePicHolder(inflater.inflate(R.layout.item_artical_right_layout, parent,
                        false));
                break;
            case TYPE_AD_LEFT:
                holder = new ArticleLeftViewHolder(inflater.inflate(R.layout.item_artical_left_layout, parent,
                        false));
                break;
            case TYPE_ARTICLE_THREE_IMAGE:
                holder = new RelateThreePicHolder(inflater.inflate(R.layout.item_artical_three_layout,
                        parent, false));
                break;
            // The video layout's holder exposes the cover layout, thumbnail, avatar and duration
            // views that the CATEGORY_VIDEO bind sizes and fills.
            case CATEGORY_VIDEO:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_video_listview_layout,
                        parent, false));
                break;
            case TYPE_MINI_VIDEO:
                holder = new MiniVideoViewHolder(inflater.inflate(R.layout.item_mini_video_listview_layout,
                        parent, false));
                break;
            case TYPE_AD_BIG:
                holder = new ArticleBigViewHolder(inflater.inflate(R.layout.item_artical_list_ad_big_layout,
                        parent, false));
                break;
            case TYPE_AD_COMMON:
                holder = new CommonAdViewHolder(inflater.inflate(R.layout.recycler_list_item_advert_tongyong,
                        parent, false));
                break;
            case TYPE_AD_VIDEO_ONE:
                holder = new ApiAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_AD_VIDEO_TWO:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_AD_GDT_VIDEO:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            // From here through the GDT native codes, each case builds a GdtNativeViewHolder on
            // the same video-list ad layout. The bind branches for these codes cast to that class
            // and toggle its image, video and play views.
            case TYPE_TT_NATIVE_ONE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_TT_NATIVE_TWO:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_TT_NATIVE_THREE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_TT_AD_ONE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_TT_AD_TWO:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_TT_AD_THREE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_GDT_NATIVE_ONE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_GDT_NATIVE_TWO:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            case TYPE_GDT_NATIVE_THREE:
                holder = new GdtNativeViewHolder(inflater.inflate(R.layout.item_gdt_native_ad_video_list_layout,
                        parent, false));
                break;
            // This style needs ArticleAdVideoViewHolder. Its bind uses adContainer to host the
            // ad's own video view and rootView to register clicks.
            case TYPE_TT_AD_FOUR:
                holder = new ArticleAdVideoViewHolder(inflater.inflate(R.layout.item_artical_list_ad_video_layout,
                        parent, false));
                break;
            // ImageAd rows get ApiAdViewHolder. Their bind reads the title, source, tag, avatar,
            // image and ad icon views.
            case TYPE_API_AD_ONE:
                holder = new ApiAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_API_AD_TWO:
                holder = new ApiAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_API_AD_THREE:
                holder = new ApiAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_VIDEO_AD_ONE:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_VIDEO_AD_TWO:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_VIDEO_AD_THREE:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            // BrandAdItem styles get BdAdViewHolder on the shared video-list ad layout. The bind
            // hides its close view and uses clickView for dislikes.
            case TYPE_BD_AD_ONE:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_BD_AD_TWO:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_BD_AD_THREE:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_BD_RENDER_ONE:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_BD_RENDER_TWO:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_BD_RENDER_THREE:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_ZG_AD_ONE:
                holder = new ZgAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_ZG_AD_TWO:
                holder = new ZgAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_ZG_AD_THREE:
                holder = new ZgAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_VIDEO_AD_LIST:
                holder = new VideoListAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            // Express ad codes get holders over container layouts. The SDK supplies the whole ad
            // view, and the bind only moves it into containerView.
            case TYPE_TT_EXPRESS:
                holder = new TtExpressViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_video_layout,
                        parent, false));
                break;
            case TYPE_GDT_EXPRESS_VIDEO:
                holder = new GdtExpressViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_video_layout,
                        parent, false));
                break;
            case TYPE_KS_EXPRESS_VIDEO:
                holder = new KsExpressViewHolder(inflater.inflate(R.layout.item_ks_sdk_express_video_layout,
                        parent, false));
                break;
            // AnalyticsExpressAdViewHolder only supplies containerView. The bind inflates or
            // reuses an inner layout and puts the SDK-bound view inside it.
            case TYPE_EXPRESS_ONE:
                holder = new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout,
                        parent, false));
                break;
            case TYPE_EXPRESS_TWO:
                holder = new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout,
                        parent, false));
                break;
            case TYPE_EXPRESS_THREE:
                holder = new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout,
                        parent, false));
                break;
            case TYPE_ALV_ONE:
                holder = new AlvViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_ALV_TWO:
                holder = new AlvViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case TYPE_ALV_THREE:
                holder = new AlvViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            // Code 9 builds a plain FootViewHolder, which the bind switch leaves untouched.
            case 9:
                holder = new FootViewHolder(inflater.inflate(R.layout.item_foot, parent, false));
                break;
            // Code 99 is the up-read marker row. Its bind only sets an item click.
            case 99:
                holder = new UpReadViewHolder(inflater.inflate(R.layout.item_artical_up_read_mark_layout,
                        parent, false));
                break;
            case 400:
                holder = new BdAdViewHolder(inflater.inflate(R.layout.item_video_list_ad_layout,
                        parent, false));
                break;
            case 405:
                holder = new GdtExpressViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_video_layout,
                        parent, false));
                break;
            // Code 88 covers placeholders and every element getItemViewType cannot classify. The
            // bind does nothing with it.
            case 88:
                holder = new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout,parent,false));
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * The instanceof tests run top to bottom and the first match decides. An object that is an
     * instance of two listed classes therefore takes the earlier branch's code.
     */
    @Override
    public int getItemViewType(int position) {
        // The instanceof checks pick the view type from the runtime class of the item. Any object
        // that matches no branch, including null, or an ad whose getAdType() is outside the
        // handled values, falls through to 88. Type 88 is created as a DefaultNoLayoutViewHolder and the
        // bind code does nothing with it.
        if (mDataset.get(position) instanceof NewArticleEntity) {
            // getItem_type() is compared with equals without a null check, so an entity whose item
            // type is null throws NullPointerException here. getImage_model() must likewise be
            // non-null on the article path and on the baidu news path.
            NewArticleEntity articleEntity = (NewArticleEntity) mDataset.get(position);
            if (articleEntity.getItem_type().equals("article")) {
                // Example: image model "1" gives 11, "2" gives 12 and "3" gives 13. Any other
                // string, such as "0", gives 14, which onCreateViewHolder still draws with the
                // single right-image layout.
                if (articleEntity.getImage_model().equals("1")) {
                    return TYPE_ARTICLE_RIGHT_IMAGE;
                } else if (articleEntity.getImage_model().equals("2")) {
                    return TYPE_ARTICLE_RIGHT_IMAGE_2;
                } else if (articleEntity.getImage_model().equals("3")) {
                    return TYPE_ARTICLE_THREE_IMAGE;
                } else {
                    return TYPE_ARTICLE_NO_IMAGE;
                }
            } else if (articleEntity.getItem_type().equals("video")) {
                return CATEGORY_VIDEO;
            }else if (articleEntity.getItem_type().equals("video_minishare") ) {
                return TYPE_MINI_VIDEO;
            } else if (articleEntity.getItem_type().equals("advert_hd")) {
                return TYPE_ARTICLE_RIGHT_IMAGE_2;
            }else if (articleEntity.getItem_type().equals("up_read")) {
                return 99;
            } else if(articleEntity.getItem_type().equals("baidu")){
                // Only the baidu path null-checks the content type. "news" reuses the article
                // image-model mapping, "image" always takes the three-image row, and "video" takes
                // the video row. Any other or null content type leaves this chain and ends at the
                // final return of 88.
                if(articleEntity.getContent_type()!=null && articleEntity.getContent_type().equals("news")) {
                    if (articleEntity.getImage_model().equals("1")) {
                        return TYPE_ARTICLE_RIGHT_IMAGE;
                    } else if (articleEntity.getImage_model().equals("2")) {
                        return TYPE_ARTICLE_RIGHT_IMAGE_2;
                    } else if (articleEntity.getImage_model().equals("3")) {
                        return TYPE_ARTICLE_THREE_IMAGE;
                    }else{
                        return TYPE_ARTICLE_NO_IMAGE;
                    }
                } else if(articleEntity.getContent_type()!=null && articleEntity.getContent_type().equals("image")){
                    return TYPE_ARTICLE_THREE_IMAGE;
                } else if(articleEntity.getContent_type()!=null && articleEntity.getContent_type().equals("video")){
                    return CATEGORY_VIDEO;
                }

            }
        } else if (mDataset.get(position) instanceof NativeAdItem) {
            NativeAdItem ttAd = (NativeAdItem) mDataset.get(position);
            // getAdType() values other than 1, 2 and 3 leave this branch without a return and fall
            // through to 88.
            if (ttAd.getAdType() == 1) {
                return TYPE_TT_NATIVE_ONE;
            } else if (ttAd.getAdType() == 2) {
                return TYPE_TT_NATIVE_TWO;
            } else if (ttAd.getAdType() == 3) {
                return TYPE_TT_NATIVE_THREE;
            }
        } else if (mDataset.get(position) instanceof GdtVideoAd) {
            GdtVideoAd gdtAd = (GdtVideoAd) mDataset.get(position);
            if (gdtAd.getAdType() == 1) {
                return TYPE_GDT_NATIVE_ONE;
            } else if (gdtAd.getAdType() == 2) {
                return TYPE_GDT_NATIVE_TWO;
            } else if (gdtAd.getAdType() == 3) {
                return TYPE_GDT_NATIVE_THREE;
            } else if (gdtAd.getAdType() == 4) {
                // Style 4 reuses the first style's code, so it binds exactly like style 1.
                return TYPE_GDT_NATIVE_ONE;
            }
        } else if (mDataset.get(position) instanceof AnalyticsNativeAd) {
            AnalyticsNativeAd zyAd = (AnalyticsNativeAd) mDataset.get(position);
            if (zyAd.getAdType() == 1) {
                return TYPE_EXPRESS_ONE;
            } else if (zyAd.getAdType() == 2) {
                return TYPE_EXPRESS_TWO;
            } else if (zyAd.getAdType() == 3) {
                return TYPE_EXPRESS_THREE;
            } else if (zyAd.getAdType() == 4) {
                return TYPE_EXPRESS_ONE;
            }
        } else if (mDataset.get(position) instanceof ImageAd) {
            ImageAd imageAd = (ImageAd) mDataset.get(position);
            if (imageAd.getAdType() == 1) {
                return TYPE_API_AD_ONE;
            } else if (imageAd.getAdType() == 2) {
                return TYPE_API_AD_TWO;
            } else if (imageAd.getAdType() == 3) {
                return TYPE_API_AD_THREE;
            }
        } else if (mDataset.get(position) instanceof TtNativeAd) {
            TtNativeAd tt = (TtNativeAd) mDataset.get(position);
            if (tt.getAdType() == 1) {
                return TYPE_TT_AD_ONE;
            } else if (tt.getAdType() == 2) {
                return TYPE_TT_AD_TWO;
            } else if (tt.getAdType() == 3) {
                return TYPE_TT_AD_THREE;
            } else if (tt.getAdType() == 4) {
                // Style 4 is the only TtNativeAd style routed to the video holder.
                return TYPE_TT_AD_FOUR;
            }
        } else if (mDataset.get(position) instanceof BrandAdItem) {
            BrandAdItem bd = (BrandAdItem) mDataset.get(position);
            if (bd.getAdType() == 1) {
                return TYPE_BD_AD_ONE;
            } else if (bd.getAdType() == 2) {
                return TYPE_BD_AD_TWO;
            } else if (bd.getAdType() == 3) {
                return TYPE_BD_AD_THREE;
            }
        } else if (mDataset.get(position) instanceof ZyAd) {
            // shown as the empty placeholder type
        } else if (mDataset.get(position) instanceof ZhanWei) {
            // ZhanWei elements map to 88 explicitly. This is the same code the fall-through at the
            // end returns.
            return 88;
        } else if (mDataset.get(position) instanceof GdtExpressAd) {
            return TYPE_GDT_EXPRESS_VIDEO;
        } else if(mDataset.get(position) instanceof KsFeedAdHolder){
            return TYPE_KS_EXPRESS_VIDEO;
        } else if (mDataset.get(position) instanceof ExpressAdWrapper) {
            return TYPE_TT_EXPRESS;
        }
        return 88;
    }

    /**
     * Falls back to the base RecyclerView.Adapter, which gives NO_ID for every position. The
     * adapter does not enable stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Recomputes the view type from mDataset instead of reading it from the holder. The element at
     * this position must still be the one the holder was created for, or the casts below throw.
     * Listeners created here capture this bind's position, so if rows move without a rebind, their
     * callbacks report the old index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // bindGdtVideoAd dims the image to alpha 0.85 while a video waits for a tap, so every
        // GdtNativeViewHolder is reset to full opacity first. View.setAlpha(float) exists from API
        // 11, which is why the version check is there.
        if (holder instanceof GdtNativeViewHolder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((GdtNativeViewHolder) holder).imageView.setAlpha(1f);
        }

        switch (type) {
            // One holder class serves three codes. Title colour, view count and comment flag are
            // each set on both branches of their checks, so a recycled holder does not keep them
            // from its previous item.
            case TYPE_ARTICLE_RIGHT_IMAGE:
            case TYPE_ARTICLE_NO_IMAGE:
            case TYPE_ARTICLE_RIGHT_IMAGE_2: {
                NewArticleEntity articleEntity = (NewArticleEntity) mDataset.get(position);
                RelateSinglePicHolder relateSinglePicHolder = (RelateSinglePicHolder) holder;
                relateSinglePicHolder.titleView.setText(articleEntity.getArt_title());
                if (articleEntity.isReadArtical()) {
                    relateSinglePicHolder.titleView.setTextColor(Color.parseColor("#9F9F9F"));
                } else {
                    relateSinglePicHolder.titleView.setTextColor(Color.parseColor("#272727"));
                }
                // Only the exact string "0" hides the view count. A null count takes the other
                // branch: the view becomes visible and gets setText(null), which TextView shows as
                // empty.
                if (articleEntity.getViews() != null && articleEntity.getViews().equals("0")) {
                    relateSinglePicHolder.viewsText.setVisibility(View.GONE);
                } else {
                    relateSinglePicHolder.viewsText.setVisibility(View.VISIBLE);
                    relateSinglePicHolder.viewsText.setText(articleEntity.getViews());
                }
                // The comment flag follows the same rule: hidden only for "0", shown for null or
                // any other count.
                if (articleEntity.getComments() != null && articleEntity.getComments().equals("0")) {
                    relateSinglePicHolder.commentFlagView.setVisibility(View.GONE);
                } else {
                    relateSinglePicHolder.commentFlagView.setVisibility(View.VISIBLE);
                }
                applyTextStyle(relateSinglePicHolder.titleView);
                relateSinglePicHolder.sourceText.setText(articleEntity.getScreen_name());

                if (articleEntity.getComments() != null) {
                    relateSinglePicHolder.commentText.setText(articleEntity.getComments() + "评");
                }
                // The empty default clears the time text of a recycled holder when the entity has
                // no short time.
                String time = "";
                if (articleEntity.getShorttime() != null) {
                    time = articleEntity.getShorttime();
                }
                relateSinglePicHolder.timeText.setText(time);
                relateSinglePicHolder.commentText.setVisibility(View.GONE);

                // The title pictures field holds a JSON array of URLs, and only the first URL is
                // drawn. The null check covers a null parse result and the size check covers an
                // empty array; in both cases no load is started.
                JSONArray jsonArray = JSONArray.parseArray(articleEntity.getArt_title_pic());
                if (jsonArray != null && jsonArray.size() > 0) {
                    Glide.with(MyApplication.getSingleton()).load(jsonArray.getString(0)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(relateSinglePicHolder.thumbView);
                }

                // The unlike button reports the position of this bind, not a position looked up at
                // click time.
                relateSinglePicHolder.unlikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onUnlikeClick(v, position);
                        }
                    }
                });
                // Example: with a non-empty articles list, the row at position 0 shows the badge
                // and position 1 does not. With an empty articles list, no row shows it, not even
                // position 0.
                if (articles.size() > 0 && position == 0) {
                    relateSinglePicHolder.topBadge.setVisibility(View.VISIBLE);
                } else {
                    relateSinglePicHolder.topBadge.setVisibility(View.GONE);
                }
                // The final copy lets the anonymous listener capture the entity bound now. A new
                // listener object is created on each bind.
                final NewArticleEntity article = articleEntity;
                relateSinglePicHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onArticleClick(v, position, article);
                        }
                    }
                });
                break;
            }
            // Same layout as the single-image rows, but with three thumbnails. Unlike that branch,
            // views and comments are compared with equals directly, so both must be non-null here.
            case TYPE_ARTICLE_THREE_IMAGE: {
                NewArticleEntity articleEntity = (NewArticleEntity) mDataset.get(position);
                RelateThreePicHolder relateThreePicHolder = (RelateThreePicHolder) holder;
                relateThreePicHolder.titleView.setText(articleEntity.getArt_title());

                if (articleEntity.isReadArtical()) {
                    relateThreePicHolder.titleView.setTextColor(Color.parseColor("#9F9F9F"));
                } else {
                    relateThreePicHolder.titleView.setTextColor(Color.parseColor("#272727"));
                }
                if (articleEntity.getViews().equals("0")) {
                    relateThreePicHolder.viewsText.setVisibility(View.GONE);
                } else {
                    relateThreePicHolder.viewsText.setVisibility(View.VISIBLE);
                    relateThreePicHolder.viewsText.setText(articleEntity.getViews());
                }
                if (articleEntity.getComments().equals("0")) {
                    relateThreePicHolder.commentFlagView.setVisibility(View.GONE);
                } else {
                    relateThreePicHolder.commentFlagView.setVisibility(View.VISIBLE);
                }
                applyTextStyle(relateThreePicHolder.titleView);
                relateThreePicHolder.sourceText.setText(articleEntity.getScreen_name());
                relateThreePicHolder.commentText.setText(articleEntity.getComments() + "评");
                String time = "";
                if (articleEntity.getShorttime() != null) {
                    time = articleEntity.getShorttime();
                }
                relateThreePicHolder.timeText.setText(time);
                relateThreePicHolder.commentText.setVisibility(View.GONE);

                // The parsed array is used without a null check, so the pictures field must parse
                // to an array. Images load only when it holds at least three URLs; with two URLs,
                // none of the three thumbnails gets a new load.
                JSONArray jsonArray = JSONArray.parseArray(articleEntity.getArt_title_pic());
                if (jsonArray.size() >= 3) {
                    Glide.with(MyApplication.getSingleton()).load(jsonArray.getString(0)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(relateThreePicHolder.thumb1);
                    Glide.with(MyApplication.getSingleton()).load(jsonArray.getString(1)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(relateThreePicHolder.thumb2);
                    Glide.with(MyApplication.getSingleton()).load(jsonArray.getString(2)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(relateThreePicHolder.thumb3);
                }

                relateThreePicHolder.unlikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onUnlikeClick(v, position);
                        }
                    }
                });
                // Same badge rule as the single-image rows.
                if (articles.size() > 0 && position == 0) {
                    relateThreePicHolder.topBadge.setVisibility(View.VISIBLE);
                } else {
                    relateThreePicHolder.topBadge.setVisibility(View.GONE);
                }
                final NewArticleEntity article = articleEntity;
                relateThreePicHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onArticleClick(v, position, article);
                        }
                    }
                });
                break;
            }
            // Mini video rows. The cover is resized to the full screen width, the duration is
            // formatted, and a share button is wired in addition to the row click.
            case TYPE_MINI_VIDEO: {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                MiniVideoViewHolder videoHolder = (MiniVideoViewHolder) holder;
                ViewGroup.LayoutParams p = videoHolder.coverLayout
                        .getLayoutParams();
                p.width = screenWidth;
                // The cover height keeps a 1080 by 600 proportion of the width. A 1080 pixel wide
                // screen gives 600, and a 720 pixel one gives 720 / 1080 * 600 = 400. The int cast
                // drops any fraction.
                p.height = (int) (screenWidth / 1080f * 600);
                videoHolder.coverLayout.setLayoutParams(p);
                final NewArticleEntity articleEntity = (NewArticleEntity) mDataset.get(position);

                String title = "";
                if (articleEntity.getArt_title() != null) {
                    title = articleEntity.getArt_title();
                }
                // Integer.parseInt throws for null or non-numeric comment strings. The exception
                // is swallowed and the count stays 0, which hides the hot badge.
                int commentCount = 0;
                try {
                    commentCount = Integer.parseInt(articleEntity.getComments());
                } catch (Exception e) {

                }

                // Example: a comment count of "10" keeps the badge hidden, while "11" shows it.
                if (commentCount <= 10) {
                    videoHolder.hotBadge.setVisibility(View.GONE);
                } else {
                    videoHolder.hotBadge.setVisibility(View.VISIBLE);
                }

                String playCount = "0次播放";
                if (articleEntity.getViews() != null && !articleEntity.getViews().equals("")) {
                    playCount = CommonUtils.formatPlayCount(articleEntity.getViews()) + "次播放";
                }

                String time = "";
                if (articleEntity.getShorttime() != null) {
                    time = articleEntity.getShorttime();
                }

                String source = "其他";
                if (articleEntity.getScreen_name() != null) {
                    source = articleEntity.getScreen_name();
                }

                videoHolder.titleText.setText(title);
                videoHolder.playCountText.setVisibility(View.GONE);
                videoHolder.timeText.setText(time);
                videoHolder.shareText.setText(articleEntity.getList_share_msg());

                applyTextStyle(videoHolder.titleText);

                // Duration parsing is not guarded, so a non-null duration must be a numeric string
                // or Long.parseLong throws NumberFormatException. A value of 0, or a null
                // duration, hides the duration label.
                if (articleEntity.getDurtion() != null) {
                    long duration = Long.parseLong(articleEntity.getDurtion());
                    if (duration != 0) {
                        String durationStr = CommonUtils.formatVideoDuration(duration);
                        videoHolder.durationText.setVisibility(View.VISIBLE);
                        videoHolder.durationText.setText(durationStr);
                    } else {
                        videoHolder.durationText.setVisibility(View.GONE);
                    }
                } else {
                    videoHolder.durationText.setVisibility(View.GONE);
                }
                videoHolder.sourceText.setText(source);

                // setResource is overridden to show the loaded bitmap as a circular
                // RoundedBitmapDrawable. The placeholder and error drawables go through the
                // target's own drawable path and are not cropped. An empty icon URL starts no
                // load.
                String iconUrl = articleEntity.getScreen_img();
                if(!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(mContext).load(iconUrl).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(videoHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((MiniVideoViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }

                JSONArray jsonArray = JSONArray.parseArray(articleEntity.getArt_title_pic());
                if (jsonArray != null && jsonArray.size() > 0) {
                    Glide.with(mContext).load(jsonArray.getString(0)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(videoHolder.thumbView);
                }
                final NewArticleEntity article = articleEntity;
                videoHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onArticleClick(view, position, article);
                        }
                    }
                });

                // The share button reports through onAdItemClick, passing the article before the
                // position. This is the reverse of onArticleClick's argument order.
                videoHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onAdItemClick(view, article, position);
                        }
                    }
                });

                break;
            }
            // Same sizing and text rules as the mini video row. The differences are that the
            // formatted play count is shown, no share text is set, and there is no share button.
            case CATEGORY_VIDEO: {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                ViewGroup.LayoutParams p = videoHolder.coverLayout
                        .getLayoutParams();
                p.width = screenWidth;
                p.height = (int) (screenWidth / 1080f * 600);
                videoHolder.coverLayout.setLayoutParams(p);
                final NewArticleEntity articleEntity = (NewArticleEntity) mDataset.get(position);
                String title = "";
                if (articleEntity.getArt_title() != null) {
                    title = articleEntity.getArt_title();
                }

                int commentCount = 0;
                try {
                    commentCount = Integer.parseInt(articleEntity.getComments());
                } catch (Exception e) {

                }

                if (commentCount <= 10) {
                    videoHolder.hotBadge.setVisibility(View.GONE);
                } else {
                    videoHolder.hotBadge.setVisibility(View.VISIBLE);
                }

                String playCount = "0次播放";
                // The formatted count gets a fixed suffix. A null or empty view count keeps the
                // preset zero label instead of calling formatPlayCount.
                if (articleEntity.getViews() != null && !articleEntity.getViews().equals("")) {
                    playCount = CommonUtils.formatPlayCount(articleEntity.getViews()) + "次播放";
                }

                String time = "";
                if (articleEntity.getShorttime() != null) {
                    time = articleEntity.getShorttime();
                }

                String source = "其他";
                if (articleEntity.getScreen_name() != null) {
                    source = articleEntity.getScreen_name();
                }

                videoHolder.titleText.setText(title);
                videoHolder.playCountText.setText(playCount);
                videoHolder.timeText.setText(time);

                applyTextStyle(videoHolder.titleText);

                if (articleEntity.getDurtion() != null) {
                    long duration = Long.parseLong(articleEntity.getDurtion());
                    if (duration != 0) {
                        String durationStr = CommonUtils.formatVideoDuration(duration);
                        videoHolder.durationText.setVisibility(View.VISIBLE);
                        videoHolder.durationText.setText(durationStr);
                    } else {
                        videoHolder.durationText.setVisibility(View.GONE);
                    }
                } else {
                    videoHolder.durationText.setVisibility(View.GONE);
                }
                videoHolder.sourceText.setText(source);

                String iconUrl = articleEntity.getScreen_img();
                if(!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(mContext).load(iconUrl).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(videoHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((VideoViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }

                JSONArray jsonArray = JSONArray.parseArray(articleEntity.getArt_title_pic());
                if (jsonArray != null && jsonArray.size() > 0) {
                    Glide.with(mContext).load(jsonArray.getString(0)).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default).error(R.drawable
                            .ico_image_load_default).into(videoHolder.thumbView);
                }
                final NewArticleEntity article = articleEntity;
                videoHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onArticleClick(view, position, article);
                        }
                    }
                });

                break;
            }
            // First TtNativeAd style: a flag icon, the source as title, the description, a
            // circular avatar and a main image. The whole item is registered with the SDK for
            // clicks.
            case TYPE_TT_AD_ONE: {
                TtNativeAd tt = (TtNativeAd) mDataset.get(position);
                if (tt == null) {
                    return;
                }
                GdtNativeViewHolder gdtViewHolder = (GdtNativeViewHolder) holder;
                // The bundled flag drawable is set first. It is replaced only when a custom icon
                // URL is stored under the shared preference key; an empty stored value keeps the
                // flag.
                gdtViewHolder.iconView.setVisibility(View.VISIBLE);
                gdtViewHolder.iconView.setImageResource(R.drawable.ico_tt_flag);
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(gdtViewHolder.iconView);
                }
                applyTextStyle(gdtViewHolder.titleView);
                // The title shows the source. The description is concatenated with an empty
                // string, so a null description appears as the text null.
                gdtViewHolder.titleView.setText(tt.getSource());
                gdtViewHolder.descView.setText("" + tt.getDesc());

                // clickView acts as the dislike control. The dislike is reported before the
                // listener hears about it, with this bind's position.
                gdtViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });

                // getExtra() is used as the URL for both the circular avatar and the large image.
                Glide.with(mContext).load(tt.getExtra()).asBitmap()
                        .error(R.drawable.ico_user_header_default)
                        .placeholder(R.drawable.ico_user_header_default)
                        .into(new BitmapImageViewTarget(gdtViewHolder.avatarView) {
                    @Override protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable sourceDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        sourceDrawable.setCircular(true);
                        ((GdtNativeViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                    }
                });
                gdtViewHolder.imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(tt.getExtra()).into(gdtViewHolder.imageView);

                // The item view serves as container, click view and creative view, so any tap on
                // the row reaches the SDK. Casting it to ViewGroup requires the layout's root to
                // be a ViewGroup.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(gdtViewHolder.itemView);

                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(gdtViewHolder.itemView);
                tt.registerViewForInteraction(((ViewGroup) gdtViewHolder.itemView), clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        // The download toast is shown only when the clicked ad's interaction type
                        // is a download. Other creative clicks just report.
                        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            DeviceUtils2.showToast("开始下载");
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdShow: ");
                        AdReportApi.reportAdExposure("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                    }
                });

                // Concatenation makes a null button text show as the text null.
                gdtViewHolder.actionView.setText("" + tt.getButtonText());

                break;
            }
            // Same binding as the first style. The only difference is that the main image is
            // loaded before it is made visible.
            case TYPE_TT_AD_TWO:
            case TYPE_TT_AD_THREE: {
                TtNativeAd tt = (TtNativeAd) mDataset.get(position);
                if (tt == null) {
                    return;
                }
                GdtNativeViewHolder gdtViewHolder = (GdtNativeViewHolder) holder;
                gdtViewHolder.iconView.setVisibility(View.VISIBLE);
                gdtViewHolder.iconView.setImageResource(R.drawable.ico_tt_flag);
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(gdtViewHolder.iconView);
                }
                applyTextStyle(gdtViewHolder.titleView);
                gdtViewHolder.titleView.setText(tt.getSource());
                gdtViewHolder.descView.setText("" + tt.getDesc());

                gdtViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");

                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });

                Glide.with(mContext).load(tt.getExtra()).asBitmap()
                        .error(R.drawable.ico_user_header_default)
                        .placeholder(R.drawable.ico_user_header_default)
                        .into(new BitmapImageViewTarget(gdtViewHolder.avatarView) {
                    @Override protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable sourceDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        sourceDrawable.setCircular(true);
                        ((GdtNativeViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                    }
                });
                Glide.with(mContext).load(tt.getExtra()).into(gdtViewHolder.imageView);
                gdtViewHolder.imageView.setVisibility(View.VISIBLE);

                List<View> clickViews = new ArrayList<>();
                clickViews.add(gdtViewHolder.itemView);

                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(gdtViewHolder.itemView);
                tt.registerViewForInteraction(((ViewGroup) gdtViewHolder.itemView), clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            DeviceUtils2.showToast("开始下载");
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdShow: ");
                        AdReportApi.reportAdExposure("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                    }
                });

                gdtViewHolder.actionView.setText("" + tt.getButtonText());
                break;
            }
            // Video style. Besides the texts and avatar, the ad's own view is placed in
            // adContainer, and clicks are split between the root view and the action button.
            case TYPE_TT_AD_FOUR: {
                TtNativeAd tt = (TtNativeAd) mDataset.get(position);
                if (tt == null) {
                    return;
                }
                ArticleAdVideoViewHolder adVideoViewHolder = (ArticleAdVideoViewHolder) holder;
                adVideoViewHolder.iconView.setVisibility(View.VISIBLE);
                adVideoViewHolder.iconView.setImageResource(R.drawable.ico_tt_flag);
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(adVideoViewHolder.iconView);
                }
                applyTextStyle(adVideoViewHolder.titleView);
                adVideoViewHolder.titleView.setText(tt.getSource());
                adVideoViewHolder.descView.setText("" + tt.getDesc());

                adVideoViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });

                Glide.with(mContext).load(tt.getExtra()).asBitmap()
                        .error(R.drawable.ico_user_header_default)
                        .placeholder(R.drawable.ico_user_header_default)
                        .into(new BitmapImageViewTarget(adVideoViewHolder.avatarView) {
                    @Override protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable sourceDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        sourceDrawable.setCircular(true);
                        ((ArticleAdVideoViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                    }
                });

                // The video view is moved here unless it already sits in this container. removeAllViews
                // drops whatever video a recycled holder carried before.
                if (tt.getAdView() != null && tt.getAdView().getParent() != adVideoViewHolder.adContainer) {
                    // A View may have only one parent, and addView throws IllegalStateException
                    // for a child that still has one. The ad view is therefore detached from its
                    // old container first.
                    if (tt.getAdView().getParent() != null) {
                        ((ViewGroup) tt.getAdView().getParent()).removeView(tt.getAdView());
                    }
                    adVideoViewHolder.adContainer.removeAllViews();
                    adVideoViewHolder.adContainer.addView(tt.getAdView());
                }

                // The root view is registered as the normal click area and only actionView as the
                // creative area, so the two SDK callbacks fire for different taps.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(adVideoViewHolder.rootView);

                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(adVideoViewHolder.actionView);
                tt.registerViewForInteraction(adVideoViewHolder.rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            DeviceUtils2.showToast("下载");
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_sdk", tt.getTitle(), tt.getDesc(), tt.getIndex());
                            itemClickListener.onAdExposed(position, tt.getIndex(), tt.getAd_time(), tt.getReadcount(), tt.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "video-onAdShow: ");
                        AdReportApi.reportAdExposure("listview_v", "tt_sdk", tt.getTitle(), tt.getAppId(), tt.getImageUrl(), tt.getDesc(), tt.getSource(), tt.getPosId(), "" + tt.getAdType(), "头条", "SDK", tt.getExtra(), "");
                    }
                });

                adVideoViewHolder.actionView.setText("" + tt.getButtonText());
                break;
            }
            case TYPE_API_AD_ONE:
            case TYPE_API_AD_TWO:
            case TYPE_API_AD_THREE:
            {
                // ImageAd rows use the description as title and posId as source, load an avatar
                // and main image from getExtra(), and have the ad object register its own click
                // handling on the item view.
                ImageAd imageAd = (ImageAd) mDataset.get(position);
                if (imageAd == null) {
                    return;
                }
                String desc = "";
                if (imageAd.getDesc() != null) {
                    desc = imageAd.getDesc();
                }
                String title = "";
                if (imageAd.getPosId() != null) {
                    title = imageAd.getPosId();
                }
                ApiAdViewHolder apiAdViewHolder = (ApiAdViewHolder) holder;
                apiAdViewHolder.titleView.setText(desc);
                // With a null or empty posId the source view is not written, so it keeps whatever
                // text it already held.
                if (!title.equals(""))
                    apiAdViewHolder.sourceView.setText(" · " + title);
                // The tag view gets the same fixed label on every bind, whatever the ad's own
                // fields hold.
                apiAdViewHolder.tagView.setText("头条");
                apiAdViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(), imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(), "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                if (!TextUtils.isEmpty(imageAd.getExtra())) {
                    Glide.with(mContext).load(imageAd.getExtra()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(apiAdViewHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((ApiAdViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }

                applyTextStyle(apiAdViewHolder.titleView);
                Glide.with(mContext).load(imageAd.getExtra()).asBitmap().into(apiAdViewHolder.imageView);

                List<View> clickViews = new ArrayList<>();
                clickViews.add(apiAdViewHolder.itemView);
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(apiAdViewHolder.itemView);
                // onAdShow and the exposure report run on every bind, so a row that scrolls out
                // and back is reported again.
                imageAd.onAdShow();

                AdReportApi.reportAdExposure("listview_v", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(), imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(), "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                // Clicks go through registerInteraction on the item view. The item listener gets onAdClick3
                // only and never onAdExposed.
                imageAd.registerInteraction(imageAd, apiAdViewHolder.itemView, new ImageAd.ClickListener() {
                    @Override
                    public void onAdClick(ImageAd clickedAd) {
                        AdReportApi.reportAdClick("listview_v", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(), imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(), "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("tt_api", imageAd.getTitle(), imageAd.getDesc(), imageAd.getIndex());
                        }
                    }
                });
                // The ad icon view is loaded only when an icon URL is stored; otherwise it keeps
                // its current image.
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(apiAdViewHolder.adIconView);
                }

                break;
            }
            // First GdtVideoAd style. One listener serves four views, then bindGdtVideoAd handles
            // the action label, exposure and video.
            case TYPE_GDT_NATIVE_ONE: {
                GdtVideoAd gdtAd = (GdtVideoAd) mDataset.get(position);
                if (gdtAd == null) {
                    return;
                }
                GdtNativeViewHolder gdtViewHolder = (GdtNativeViewHolder) holder;
                gdtViewHolder.iconView.setVisibility(View.VISIBLE);
                // The icon view is made visible first. Its image changes only when a URL is stored
                // under the gdt icon preference key.
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(gdtViewHolder.iconView);
                }
                applyTextStyle(gdtViewHolder.titleView);
                gdtViewHolder.titleView.setText(gdtAd.getDesc());
                // descView is written only for a non-empty source. An ad without one leaves a
                // recycled holder's previous text in place.
                if (gdtAd.getSource() != null && !gdtAd.getSource().equals("")) {
                    gdtViewHolder.descView.setText("" + gdtAd.getSource());
                }
                gdtViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                if (!TextUtils.isEmpty(gdtAd.getIconUrl())) {
                    Glide.with(mContext).load(gdtAd.getIconUrl()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(gdtViewHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((GdtNativeViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }
                Glide.with(mContext).load(gdtAd.getExtra()).into(gdtViewHolder.imageView);
                // One listener instance serves the title, image, action and description.
                // bindClickView runs before the click is reported.
                SafeClickListener gdtClickListener = new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        gdtAd.bindClickView(view);
                        AdReportApi.reportAdClick("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_sdk", gdtAd.getTitle(), gdtAd.getDesc(), gdtAd.getIndex());
                            itemClickListener.onAdExposed(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                        }
                    }
                };
                gdtViewHolder.titleView.setOnClickListener(gdtClickListener);
                gdtViewHolder.imageView.setOnClickListener(gdtClickListener);
                gdtViewHolder.actionView.setOnClickListener(gdtClickListener);
                gdtViewHolder.descView.setOnClickListener(gdtClickListener);
                // bindGdtVideoAd runs after the click wiring. It sets the action text, binds and
                // reports the exposure, and chooses between image and video.
                bindGdtVideoAd(gdtAd, gdtViewHolder, holder);
                break;
            }
            // Styles 2 and 3 bind like style 1 but give each clickable view its own listener, so
            // the reported page name can differ per view.
            case TYPE_GDT_NATIVE_TWO:
            case TYPE_GDT_NATIVE_THREE: {
                GdtVideoAd gdtAd = (GdtVideoAd) mDataset.get(position);
                if (gdtAd == null) {
                    return;
                }
                GdtNativeViewHolder gdtViewHolder = (GdtNativeViewHolder) holder;
                gdtViewHolder.iconView.setVisibility(View.VISIBLE);
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(gdtViewHolder.iconView);
                }
                applyTextStyle(gdtViewHolder.titleView);
                gdtViewHolder.titleView.setText(gdtAd.getDesc());
                if (gdtAd.getSource() != null && !gdtAd.getSource().equals("")) {
                    gdtViewHolder.descView.setText(gdtAd.getSource());
                }
                if (!TextUtils.isEmpty(gdtAd.getIconUrl())) {
                    Glide.with(mContext).load(gdtAd.getIconUrl()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(gdtViewHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((GdtNativeViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }
                gdtViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                Glide.with(mContext).load(gdtAd.getExtra()).into(gdtViewHolder.imageView);
                // the third style reports clicks on the image and description under another page name
                final String secondaryPage = type == TYPE_GDT_NATIVE_THREE ? "listView" : "listview_v";
                // Example: for code 56, taps on the image and the description report the page
                // "listView". Title and action taps report "listview_v" in both styles.
                gdtViewHolder.titleView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        gdtAd.bindClickView(view);
                        AdReportApi.reportAdClick("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_sdk", gdtAd.getTitle(), gdtAd.getDesc(), gdtAd.getIndex());
                            itemClickListener.onAdExposed(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                        }
                    }
                });
                gdtViewHolder.imageView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        gdtAd.bindClickView(view);
                        AdReportApi.reportAdClick(secondaryPage, "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_sdk", gdtAd.getTitle(), gdtAd.getDesc(), gdtAd.getIndex());
                            itemClickListener.onAdExposed(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                        }
                    }
                });
                gdtViewHolder.actionView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        gdtAd.bindClickView(view);
                        AdReportApi.reportAdClick("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_sdk", gdtAd.getTitle(), gdtAd.getDesc(), gdtAd.getIndex());
                            itemClickListener.onAdExposed(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                        }
                    }
                });
                gdtViewHolder.descView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        gdtAd.bindClickView(view);
                        AdReportApi.reportAdClick(secondaryPage, "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_sdk", gdtAd.getTitle(), gdtAd.getDesc(), gdtAd.getIndex());
                            itemClickListener.onAdExposed(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                        }
                    }
                });
                bindGdtVideoAd(gdtAd, gdtViewHolder, holder);
                break;
            }
            // NativeAdItem rows are drawn in the GDT native layout and reported under "gdt_api".
            // Clicks go through reportClick and forward onAdClick3 without onAdExposed.
            case TYPE_TT_NATIVE_ONE:
            case TYPE_TT_NATIVE_TWO:
            case TYPE_TT_NATIVE_THREE: {
                NativeAdItem apiAd = (NativeAdItem) mDataset.get(position);
                if (apiAd == null) {
                    return;
                }
                GdtNativeViewHolder gdtViewHolder = (GdtNativeViewHolder) holder;
                gdtViewHolder.iconView.setVisibility(View.VISIBLE);
                String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(mContext).load(icon).into(gdtViewHolder.iconView);
                }
                applyTextStyle(gdtViewHolder.titleView);
                gdtViewHolder.titleView.setText(apiAd.getDesc());
                // descView is set only for a non-empty posId.
                if (apiAd.getPosId() != null && !apiAd.getPosId().equals("")) {
                    if (type == TYPE_TT_NATIVE_THREE) {
                        gdtViewHolder.descView.setText("" + apiAd.getPosId());
                    } else {
                        gdtViewHolder.descView.setText(apiAd.getPosId());
                    }
                }
                if (!TextUtils.isEmpty(apiAd.getExtra())) {
                    Glide.with(mContext).load(apiAd.getExtra()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(gdtViewHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((GdtNativeViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });
                }
                gdtViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "gdt_api", apiAd.getTitle(), apiAd.getAppId(), apiAd.getImageUrl(), apiAd.getDesc(), apiAd.getSource(), apiAd.getPosId(), "" + apiAd.getAdType(), "广点通", "API", apiAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                Glide.with(mContext).load(apiAd.getExtra()).into(gdtViewHolder.imageView);
                // reportClick hands the tapped view to the ad before the click is logged with
                // AdReportApi.
                SafeClickListener apiClickListener = new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        apiAd.reportClick(apiAd, view);
                        AdReportApi.reportAdClick("listview_v", "gdt_api", apiAd.getTitle(), apiAd.getAppId(), apiAd.getImageUrl(), apiAd.getDesc(), apiAd.getSource(), apiAd.getPosId(), "" + apiAd.getAdType(), "广点通", "API", apiAd.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdClick3("gdt_api", apiAd.getTitle(), apiAd.getDesc(), apiAd.getIndex());
                        }
                    }
                };
                gdtViewHolder.titleView.setOnClickListener(apiClickListener);
                gdtViewHolder.imageView.setOnClickListener(apiClickListener);
                gdtViewHolder.actionView.setOnClickListener(apiClickListener);
                gdtViewHolder.descView.setOnClickListener(apiClickListener);
                // The action label is a fixed text rather than one taken from the ad.
                gdtViewHolder.actionView.setText("浏览");
                // reportShow runs for all three styles. Only the reportAdExposure call below
                // depends on the style.
                apiAd.reportShow(apiAd);
                // the second style does not report an exposure here
                if (type != TYPE_TT_NATIVE_TWO) {
                    AdReportApi.reportAdExposure("listview_v", "gdt_api", apiAd.getTitle(), apiAd.getAppId(), apiAd.getImageUrl(), apiAd.getDesc(), apiAd.getSource(), apiAd.getPosId(), "" + apiAd.getAdType(), "广点通", "API", apiAd.getExtra(), "");
                }
                // This style is image only, so the video and play views are hidden on each bind.
                gdtViewHolder.imageView.setVisibility(View.VISIBLE);
                gdtViewHolder.videoView.setVisibility(View.GONE);
                gdtViewHolder.playView.setVisibility(View.GONE);
                break;
            }
            // First BrandAdItem style. Texts, icons and images are set, and an impression is
            // recorded on every bind. Row clicks pass through a click cap whose counters live on
            // MyApplication and persist across binds.
            case TYPE_BD_AD_ONE:
            {
                BrandAdItem brandAdItem = (BrandAdItem) mDataset.get(position);
                if (brandAdItem == null) {
                    return;
                }
                String desc = "";
                if (brandAdItem.getDesc() != null) {
                    desc = brandAdItem.getDesc();
                }
                String title = "";
                if (brandAdItem.getPosId() != null) {
                    title = brandAdItem.getPosId();
                }

                BdAdViewHolder videoHolder = (BdAdViewHolder) holder;
                videoHolder.titleView.setText(desc);
                // The source text prefers the brand name, then posId, then a tag built from the
                // stored user city, and last a fixed label. Example: no brand, an empty posId and
                // a stored city give CommonUtils.buildRandomTag(city).
                if(brandAdItem.getBrandName()!=null && !brandAdItem.getBrandName().equals("")){
                    videoHolder.sourceView.setText(""+brandAdItem.getBrandName());
                }else if (!title.equals("")) {
                    videoHolder.sourceView.setText("" + title);
                }else{
                    if(!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals(""))
                        videoHolder.sourceView.setText(""+ CommonUtils.buildRandomTag(
                                SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "")));
                    else
                        videoHolder.sourceView.setText("百度");
                }
                videoHolder.iconView.setVisibility(View.VISIBLE);
                // closeView is hidden, so dislikes come only through clickView.
                videoHolder.closeView.setVisibility(View.GONE);
                String brandIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(brandIcon)) {
                    Glide.with(mContext).load(brandIcon).into(videoHolder.iconView);
                }
                videoHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(), brandAdItem.getSource(),
                                brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                if (!TextUtils.isEmpty(brandAdItem.getIconUrl())) {
                    Glide.with(mContext).load(brandAdItem.getIconUrl()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(videoHolder.avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((BdAdViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });

                }
                applyTextStyle(videoHolder.titleView);
                Glide.with(mContext).load(brandAdItem.getExtra()).asBitmap().into(videoHolder.imageView);

                // recordImpression and the exposure report run on every bind, before the click
                // listener is set.
                brandAdItem.recordImpression(videoHolder.itemView);
                AdReportApi.reportAdExposure("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                videoHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // Render type 1 reads the MB counter and any other value reads the ZXR
                        // counter. The same choice decides which setter stores the new count.
                        int adClickCount;
                        if(brandAdItem.getRenderType()==1) {
                            adClickCount = MyApplication.getAdClickCountBD_MB();
                            Logger.infoWithTag("TAG", "百度模板广告点击次数:" + adClickCount);
                        }else{
                            adClickCount = MyApplication.getAdClickCountBD_ZXR();
                            Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + adClickCount);
                        }
                        // Only a count strictly greater than the cap blocks the click. With a cap
                        // of 5, counts 0 to 5 let the click through and raise the count: the sixth
                        // click stores 6 and the seventh is blocked. A blocked click still raises
                        // and stores the count but never reaches handleClick, AdReportApi or the
                        // listener.
                        if(adClickCount>CommonUtils.getMaxClickAdNum()){
                            adClickCount++;
                            try {
                                if (brandAdItem.getRenderType() == 1) {
                                    MyApplication.setAdClickCountBD_MB(adClickCount);
                                } else {
                                    MyApplication.setAdClickCountBD_ZXR(adClickCount);
                                }
                                //弹窗提示框
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("提示");
                                builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                // Any failure while building or showing the dialog is caught and
                                // only printed. The raised count has already been stored by then.
                                builder.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            // handleClick gets the tapped view before the count is raised and
                            // reported.
                            brandAdItem.handleClick(view);
                            adClickCount++;
                            // Render type 1 reports under the tag "bd_ai" and other render types
                            // under "bd_sdk". The listener always receives "bd_sdk".
                            if(brandAdItem.getRenderType()==1) {
                                MyApplication.setAdClickCountBD_MB(adClickCount);
                                AdReportApi.reportAdClick("listview_v", "bd_ai", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                            }else{
                                MyApplication.setAdClickCountBD_ZXR(adClickCount);
                                AdReportApi.reportAdClick("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                            }

                            if (itemClickListener != null) {
                                itemClickListener.onAdClick3("bd_sdk", brandAdItem.getTitle(), brandAdItem.getDesc(), brandAdItem.getIndex());
                                itemClickListener.onAdExposed(position, brandAdItem.getIndex(), brandAdItem.getAd_time(), brandAdItem.getReadcount(), brandAdItem.getIs_hot());
                            }
                        }
                    }
                });
                break;
            }
            // Styles 2 and 3 repeat style 1's click cap and reporting. Their source fallback skips
            // the city tag and goes straight to the fixed label.
            case TYPE_BD_AD_TWO:
            case TYPE_BD_AD_THREE:
            {
                BrandAdItem brandAdItem = (BrandAdItem) mDataset.get(position);
                if (brandAdItem == null) {
                    return;
                }
                String desc = "";
                if (brandAdItem.getDesc() != null) {
                    desc = brandAdItem.getDesc();
                }
                String title = "";
                if (brandAdItem.getPosId() != null) {
                    title = brandAdItem.getPosId();
                }
                if (!TextUtils.isEmpty(brandAdItem.getIconUrl())) {
                    Glide.with(mContext).load(brandAdItem.getIconUrl()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(((BdAdViewHolder) holder).avatarView) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            ((BdAdViewHolder) holder).avatarView.setImageDrawable(sourceDrawable);
                        }
                    });

                }
                BdAdViewHolder videoHolder = (BdAdViewHolder) holder;
                videoHolder.titleView.setText(desc);
                if(brandAdItem.getBrandName()!=null && !brandAdItem.getBrandName().equals("")){
                    videoHolder.sourceView.setText(""+brandAdItem.getBrandName());
                }else if (!title.equals("")) {
                    videoHolder.sourceView.setText("" + title);
                }else{
                    videoHolder.sourceView.setText("百度");
                }
                videoHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(), brandAdItem.getSource(),
                                brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });

                videoHolder.iconView.setVisibility(View.VISIBLE);
                videoHolder.closeView.setVisibility(View.GONE);
                String brandIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(brandIcon)) {
                    Glide.with(mContext).load(brandIcon).into(videoHolder.iconView);
                }
                applyTextStyle(videoHolder.titleView);
                Glide.with(mContext).load(brandAdItem.getExtra()).asBitmap().into(videoHolder.imageView);
                brandAdItem.recordImpression(videoHolder.itemView);
                AdReportApi.reportAdExposure("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                videoHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        int adClickCount;
                        if(brandAdItem.getRenderType()==1) {
                            adClickCount = MyApplication.getAdClickCountBD_MB();
                            Logger.infoWithTag("TAG", "百度模板广告点击次数:" + adClickCount);
                        }else{
                            adClickCount = MyApplication.getAdClickCountBD_ZXR();
                            Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + adClickCount);
                        }
                        // Same cap rule as style 1, reading and writing the same counters. Clicks
                        // on every BrandAdItem style therefore count toward one limit per render
                        // type.
                        if(adClickCount>CommonUtils.getMaxClickAdNum()){
                            adClickCount++;
                            try {
                                if (brandAdItem.getRenderType() == 1) {
                                    MyApplication.setAdClickCountBD_MB(adClickCount);
                                } else {
                                    MyApplication.setAdClickCountBD_ZXR(adClickCount);
                                }
                                //弹窗提示框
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
                        }else {
                            brandAdItem.handleClick(view);
                            adClickCount++;
                            if(brandAdItem.getRenderType()==1) {
                                MyApplication.setAdClickCountBD_MB(adClickCount);
                                AdReportApi.reportAdClick("listview_v", "bd_ai", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                            }else{
                                MyApplication.setAdClickCountBD_ZXR(adClickCount);
                                AdReportApi.reportAdClick("listview_v", "bd_sdk", brandAdItem.getTitle(), brandAdItem.getAppId(), brandAdItem.getImageUrl(), brandAdItem.getDesc(),
                                        brandAdItem.getSource(), brandAdItem.getPosId(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getExtra(), brandAdItem.getBrandName());
                            }

                            if (itemClickListener != null) {
                                itemClickListener.onAdClick3("bd_sdk", brandAdItem.getTitle(), brandAdItem.getDesc(), brandAdItem.getIndex());
                                itemClickListener.onAdExposed(position, brandAdItem.getIndex(), brandAdItem.getAd_time(), brandAdItem.getReadcount(), brandAdItem.getIs_hot());
                            }
                        }
                    }
                });
                break;
            }
            // AnalyticsNativeAd rows. An inner ad layout is filled by hand and handed to the SDK
            // with bindView, and the view bindView returns replaces the container's content.
            case TYPE_EXPRESS_ONE:
            case TYPE_EXPRESS_TWO:
            case TYPE_EXPRESS_THREE: {
                AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(position);
                if (ad == null) {
                    return;
                }
                AnalyticsExpressAdViewHolder commonHolder = (AnalyticsExpressAdViewHolder) holder;
                final View mView;
                // On a re-bind, the container's first child is the view this branch added last
                // time, and the lookups below search it for the inner layout's ids. On a first
                // bind, the layout is inflated without a parent.
                if (commonHolder.containerView.getChildCount() > 0) {
                    mView = commonHolder.containerView.getChildAt(0);
                }else {
                    mView = View.inflate(mContext, R.layout.item_video_list_ad_layout, null);
                }
                LinearLayout zyCbContainer = (LinearLayout) mView.findViewById(R.id.item_ad_video_parent);
                TextView localTv = (TextView) mView.findViewById(R.id.item_ad_video_title);
                ImageView localImg = (ImageView) mView.findViewById(R.id.item_ad_video_thumb);
                TextView titleTv = (TextView) mView.findViewById(R.id.item_ad_video_source);
                TextView logoIv = (TextView) mView.findViewById(R.id.item_ad_video_type);
                ImageView logoClose = (ImageView) mView.findViewById(R.id.item_artical_right_unlike);
                ImageView bdAdCloseImg = (ImageView) mView.findViewById(R.id.item_video_list_native_ad_big_bd_flag);
                ImageView bdAdSignImg = (ImageView) mView.findViewById(R.id.other_ad_logo);
                ImageView zyAdSignImg = (ImageView) mView.findViewById(R.id.zmt_head);
                localTv.setText(ad.getDesc() != null ? ad.getDesc() : "");
                // A null posId falls back to a fixed label; an empty one is shown as it is.
                if(ad.getPosId()!=null) {
                    titleTv.setText(ad.getPosId());
                }else {
                    titleTv.setText("中关");
                }
                // This layout's close image is hidden and the other logo is shown. logoClose
                // handles dislikes.
                bdAdCloseImg.setVisibility(View.GONE);
                bdAdSignImg.setVisibility(View.VISIBLE);
                logoClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdDislike("listview_v", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), "中关", "SDK", ad.getExtra(), "");
                        if (itemClickListener != null) {
                            itemClickListener.onAdDislike(v, position);
                        }
                    }
                });
                if (!TextUtils.isEmpty(ad.getLogoUrl())) {
                    Glide.with(mContext).load(ad.getLogoUrl()).asBitmap()
                            .error(R.drawable.ico_user_header_default)
                            .placeholder(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(zyAdSignImg) {
                        @Override protected void setResource(Bitmap bitmap) {
                            RoundedBitmapDrawable sourceDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            sourceDrawable.setCircular(true);
                            zyAdSignImg.setImageDrawable(sourceDrawable);
                        }
                    });

                }

                applyTextStyle(localTv);
                // getExtra() may hold several comma-separated URLs, and only the first is loaded.
                // Example: "a.jpg,b.jpg" loads "a.jpg". An empty or null value starts no load.
                if(ad.getExtra() !=null && !"".equals(ad.getExtra())){
                    if(ad.getExtra().contains(",")){
                        String[] urls = ad.getExtra().split(",");
                        Glide.with(mContext).load(urls[0]).placeholder(R.drawable.ico_image_load_default).into(localImg);
                    }else {
                        Glide.with(mContext).load(ad.getExtra()).placeholder(R.drawable.ico_image_load_default).into(localImg);
                    }
                }
                List<View> toClickViews = new ArrayList<>();
                toClickViews.add(zyCbContainer);

                FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(0, 0);
                // bindView receives the inner container as both root and the only click view. Its
                // callbacks report exposures and clicks, and errors are ignored.
                View adSpacingView = ad.getNativeAdData().bindView(
                        zyCbContainer,
                        null,
                        adViewLayoutParams,
                        toClickViews,
                        new NativeAdListener() {
                            @Override
                            public void onADExposed() {
                                AdReportApi.reportAdExposure("listview_v", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), "中关", "SDK", ad.getExtra(), "");
                            }

                            @Override
                            public void onADClicked() {
                                AdReportApi.reportAdClick("listview_v", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), "中关", "SDK", ad.getExtra(), "");
                                if (itemClickListener != null) {
                                    itemClickListener.onAdClick3("zg_sdk", ad.getTitle(), ad.getDesc(), ad.getIndex());
                                    itemClickListener.onAdExposed(position, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                                }
                            }

                            @Override
                            public void onAdError(com.analytics.sdk.client.AdError e) {
                            }
                        });

                // The returned view is detached from any parent and the container is emptied
                // before the view is added, because a View can have only one parent.
                if (adSpacingView.getParent() != null) {
                    ((ViewGroup) adSpacingView.getParent()).removeView(adSpacingView);
                }
                if (commonHolder.containerView.getChildCount() > 0) {
                    commonHolder.containerView.removeAllViews();
                }
                commonHolder.containerView.addView(adSpacingView);
                break;
            }
            // GdtExpressAd rows. The SDK view is moved into the container and rendered, and a
            // click-count button is shown once the stored count exceeds the cap.
            case TYPE_GDT_EXPRESS_VIDEO:
                {
                    // The cast relies on getItemViewType returning 57 only for GdtExpressAd
                    // elements.
                    NativeExpressADView expressADView = ((GdtExpressAd) mDataset.get(position)).getExpressView();
                    final GdtExpressViewHolder gdtExpressViewHolder = (GdtExpressViewHolder) holder;
                    // Returning early when the same view already fills the container avoids
                    // re-adding and re-rendering it. The label and count button keep their state
                    // from the earlier bind.
                    if (gdtExpressViewHolder.containerView.getChildCount() > 0
                            && gdtExpressViewHolder.containerView.getChildAt(0) == expressADView) {
                        return;
                    }

                    if (expressADView.getParent() != null) {
                        ((ViewGroup) expressADView.getParent()).removeView(expressADView);
                    }

                    if (gdtExpressViewHolder.containerView.getChildCount() > 0) {
                        gdtExpressViewHolder.containerView.removeAllViews();
                    }

                    gdtExpressViewHolder.containerView.addView(expressADView);
                    // render is called only after the view is attached to the container.
                    expressADView.render();
                    gdtExpressViewHolder.labelView.setText("广点通");
                    // A one-element array lets the button listener raise the count that was read
                    // at bind time. Example: with a cap of 3 and a stored count of 4, the button
                    // is shown; each tap raises the count, stores it and shows the dialog.
                    final int[] clickCount = {MyApplication.getAdClickCountGDT_MB()};
                    Logger.infoWithTag("TAG", "adapter广点通：：clickCount = " + clickCount[0]);
                    if (clickCount[0] >CommonUtils.getMaxClickAdNum()) {
                        gdtExpressViewHolder.clickCountButton.setVisibility(View.VISIBLE);
                    } else {
                        gdtExpressViewHolder.clickCountButton.setVisibility(View.GONE);
                    }
                    gdtExpressViewHolder.clickCountButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                clickCount[0]++;
                                MyApplication.setAdClickCountGDT_MB(clickCount[0]);
                                //弹窗提示框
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
                    break;
                }
            // KsFeedAd rows follow the express pattern. The feed view is moved into the container,
            // a count button follows the cap, and SDK callbacks report show, click and dislike.
            case TYPE_KS_EXPRESS_VIDEO: {
                final KsFeedAdHolder ksItem  = (KsFeedAdHolder) mDataset.get(position);
                View adView = ksItem.getFeedAd().getFeedView(mContext);
                final KsExpressViewHolder videoAdViewHolder = (KsExpressViewHolder) holder;
                // The skip applies only when getFeedView returns the same View instance that
                // already sits in the container.
                if (videoAdViewHolder.containerView.getChildCount() > 0
                        && videoAdViewHolder.containerView.getChildAt(0) == adView) {
                    return;
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                if (videoAdViewHolder.containerView.getChildCount() > 0) {
                    videoAdViewHolder.containerView.removeAllViews();
                }
                videoAdViewHolder.containerView.addView(adView);
                videoAdViewHolder.labelView.setText("快手");
                final int[] clickCount = {MyApplication.getADClickCountKS_MB()};
                Logger.infoWithTag("TAG", "adapter快手：：-----clickCount = " + clickCount[0]);
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    videoAdViewHolder.clickCountButton.setVisibility(View.VISIBLE);
                } else {
                    videoAdViewHolder.clickCountButton.setVisibility(View.GONE);
                }
                videoAdViewHolder.clickCountButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            clickCount[0]++;
                            MyApplication.setAdClickCountKS_MB(clickCount[0]);
                            //弹窗提示框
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
                // This listener is set after the early return. A skipped re-bind therefore keeps
                // the listener from the earlier bind, along with its earlier position.
                ksItem.getFeedAd().setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // Only the channel is sent, in the third field; the other descriptive
                        // fields are empty strings.
                        AdReportApi.reportAdClick("listview_v", "kaishou", ksItem.getChannel(), "", "", "", "", "", "", "快手", "信息流", "", "");
                    }

                    @Override
                    public void onAdShow() {
                        AdReportApi.reportAdExposure("listview_v", "kaishou", ksItem.getChannel(), "", "", "", "", "", "", "快手", "信息流", "", "");
                    }

                    @Override
                    public void onDislikeClicked() {
                        AdReportApi.reportAdDislike("listview_v", "kaishou", ksItem.getChannel(), "", "", "", "", "", "", "快手", "信息流", "", "");
                        if (itemClickListener != null) {
                            // onAdDislike gets a null view here, so listener implementations must
                            // not rely on the view argument.
                            itemClickListener.onAdDislike(null, position);
                        }
                    }
                });
                break;
            }
            // ExpressAdWrapper rows. The express view is moved into the container and rendered,
            // click and dislike callbacks are set, and each click raises the shared counter.
            case TYPE_TT_EXPRESS:
                {
                    final ExpressAdWrapper expressAdWrapper = (ExpressAdWrapper) mDataset.get(position);
                    View adView = expressAdWrapper.getExpressAd().getExpressAdView();
                    final TtExpressViewHolder ttExpressViewHolder = (TtExpressViewHolder) holder;
                    ttExpressViewHolder.labelView.setText("穿山甲");
                    // With a null express view, only the label is set; the container, button and
                    // listeners are left as they were.
                    if (adView != null) {
                        ttExpressViewHolder.containerView.removeAllViews();
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        ttExpressViewHolder.containerView.addView(adView);
                        expressAdWrapper.getExpressAd().render();
                        // Same count button rule as the other express rows, reading the TT_MB
                        // counter.
                        final int[] clickCount = {0};
                        clickCount[0] = MyApplication.getAdClickCountTT_MB();
                        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);
                        if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                            ttExpressViewHolder.clickCountButton.setVisibility(View.VISIBLE);
                        } else {
                            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);

                            ttExpressViewHolder.clickCountButton.setVisibility(View.GONE);
                        }
                        ttExpressViewHolder.clickCountButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    clickCount[0]++;
                                    MyApplication.setAdClickCountTT_MB(clickCount[0]);
                                    //弹窗提示框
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
                        expressAdWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                // Each SDK click reports, then raises and stores the TT_MB
                                // counter. When the new count passes the cap while the button is
                                // still hidden, notifyItemChanged rebinds the row so the button
                                // appears. Example: with a cap of 3 and a stored count of 3, one
                                // click stores 4 and triggers the rebind.
                                AdReportApi.reportAdClick("listview_v", "tt_expresss", expressAdWrapper.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                                int adClickCount = MyApplication.getAdClickCountTT_MB();
                                adClickCount++;
                                MyApplication.setAdClickCountTT_MB(adClickCount);
                                if (adClickCount > CommonUtils.getMaxClickAdNum() && ttExpressViewHolder.clickCountButton.getVisibility() != View.VISIBLE ) {
                                    notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                AdReportApi.reportAdExposure("listview_v", "tt_expresss", expressAdWrapper.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                            }
                        });
                        // The dislike callback needs an Activity, which is why mContext is cast
                        // here.
                        expressAdWrapper.getExpressAd().setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int index, String enforce) {
                                AdReportApi.reportAdDislike("listview_v", "tt_expresss", expressAdWrapper.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                                if (itemClickListener != null) {

                                    itemClickListener.onAdDislike(null, position);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // A download listener is attached only for download-type ads, and its
                        // callbacks do nothing.
                        if (expressAdWrapper.getExpressAd().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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
                    }
                    break;
                }
            // Placeholder and footer rows carry no data to bind.
            case 88:
            case 9:
            {
                break;
            }
            case 99:
            {
                // The up-read marker posts TabRefreashEvent(1) on the default EventBus and then
                // reports an article click, both only when a listener is set. The element is read
                // from mDataset at click time, using this bind's position.
                UpReadViewHolder upReadViewHolder=(UpReadViewHolder) holder;
                upReadViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (itemClickListener != null) {
                            EventBus.getDefault().post(new TabRefreashEvent(1));
                            itemClickListener.onArticleClick(v,position,(NewArticleEntity)mDataset.get(position));
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    // Shared tail of the GDT native ad binding: action text, exposure and video playback.
    private void bindGdtVideoAd(final GdtVideoAd gdtAd, GdtNativeViewHolder gdtViewHolder, final RecyclerView.ViewHolder holder) {
        // Non-app ads get a fixed browse label. App ads get a label chosen by getAppStatus(): 4
        // shows the progress with a percent sign, so progress 37 reads 37%. Statuses 0, 1, 2, 8
        // and 16 each have their own fixed label, and any other status gets the browse label.
        if (!gdtAd.isAppAd()) {
            gdtViewHolder.actionView.setText("浏览");
        } else {
            int status = gdtAd.getAppStatus();
            switch (status) {
                case 4:
                    gdtViewHolder.actionView.setText(gdtAd.getProgress() + "%");
                    break;
                case 8:
                    gdtViewHolder.actionView.setText("马上安装");
                    break;
                case 16:
                    gdtViewHolder.actionView.setText("下载失败，重新下载");
                    break;
                case 0:
                    gdtViewHolder.actionView.setText("立即下载");
                    break;
                case 1:
                    gdtViewHolder.actionView.setText("立即启动");
                    break;
                case 2:
                    gdtViewHolder.actionView.setText("立即更新");
                    break;
                default:
                    gdtViewHolder.actionView.setText("浏览");
                    break;
            }
        }
        // bindExposureView receives the holder's rootView, and the exposure is also reported to
        // AdReportApi. Both happen on every bind.
        gdtAd.bindExposureView(gdtViewHolder.rootView);
        AdReportApi.reportAdExposure("listview_v", "gdt_sdk", gdtAd.getTitle(), gdtAd.getAppId(), gdtAd.getImageUrl(), gdtAd.getDesc(), gdtAd.getSource(), gdtAd.getPosId(), "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getExtra(), "");
        // Only pattern type 2 ads that report isVideoAd() take the video path. Every other ad
        // shows the image, with the video and play views hidden.
        if (gdtAd.getAdPatternType() == 2 && gdtAd.isVideoAd()) {
            // An ad that is already playing only has its visibility restored; it is not bound or
            // played again.
            if (gdtAd.isPlaying()) {
                gdtViewHolder.videoView.setVisibility(View.VISIBLE);
                gdtViewHolder.imageView.setVisibility(View.GONE);
                gdtViewHolder.playView.setVisibility(View.GONE);
            } else {
                // On a network whose type string is "WIFI", the video is bound and played at once.
                // On any other type, the image is shown dimmed with a play button; tapping it
                // binds and plays the video and turns the volume on.
                if (IdentityUtils.getNetworkType(mContext).equals("WIFI")) {
                    gdtViewHolder.videoView.setVisibility(View.VISIBLE);
                    gdtViewHolder.imageView.setVisibility(View.GONE);
                    gdtAd.bindMediaView(gdtViewHolder.videoView, true);
                    gdtAd.play();
                } else {
                    gdtViewHolder.videoView.setVisibility(View.GONE);
                    gdtViewHolder.playView.setVisibility(View.VISIBLE);
                    gdtViewHolder.imageView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // The 0.85 alpha is undone at the top of onBindViewHolder before the next
                        // bind of this holder.
                        gdtViewHolder.imageView.setAlpha(0.85f);
                    }
                    // The tap listener casts holder again instead of using gdtViewHolder; both
                    // refer to the same holder object.
                    gdtViewHolder.playView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((GdtNativeViewHolder) holder).videoView.setVisibility(View.VISIBLE);
                            ((GdtNativeViewHolder) holder).imageView.setVisibility(View.GONE);
                            ((GdtNativeViewHolder) holder).playView.setVisibility(View.GONE);
                            gdtAd.bindMediaView(((GdtNativeViewHolder) holder).videoView, true);
                            gdtAd.play();
                            gdtAd.setVolumeOn(true);
                        }
                    });
                }
                // The event listener is set only when the ad was not already playing. Its
                // callbacks only log or do nothing.
                gdtAd.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADClicked() {
                        Logger.infoWithTag("广点通广告1", "onADButtonClicked");
                    }

                    @Override
                    public void onADError(AdError adError) {
                        Logger.infoWithTag("广点通广告1", String.format("onVideoError, errorCode: %d, errorMsg: %s",
                                adError.getErrorCode(), adError.getErrorMsg()));
                    }

                    @Override
                    public void onADExposed() {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
            }
        } else {
            gdtViewHolder.imageView.setVisibility(View.VISIBLE);
            gdtViewHolder.videoView.setVisibility(View.GONE);
            gdtViewHolder.playView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts every element of mDataset, placeholders included; no extra footer row is added.
     */
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // title styling hook, currently applies nothing
    private void applyTextStyle(TextView textView) {
    }

    /**
     * Rows bound earlier read this field when their events fire, so setting or replacing the
     * listener also affects rows already on screen.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks from bound rows. Each call passes the position of the bind that created its
     * listener.
     */
    public interface ItemClickListener {

        /**
         * Fired by article, video and mini video rows and by the up-read marker, with the entity
         * bound at that time. The marker instead reads the entity from mDataset when tapped.
         */
        void onArticleClick(View view, int position, NewArticleEntity article);

        /**
         * Only the mini video share button calls this, passing the article before the position.
         */
        void onAdItemClick(View view, NewArticleEntity article, int position);

        /**
         * Callers pass a channel tag, the ad's getTitle(), its getDesc() and its getIndex(). The
         * parameter named id therefore receives the title, and the one named title receives the
         * description.
         */
        void onAdClick3(String type, String id, String title, int index);

        /**
         * Called only from click handlers, after onAdClick3, and never when an ad is shown.
         * ImageAd and NativeAdItem clicks do not call it.
         */
        void onAdExposed(int position, int index, String adTime, String readcount, int isHot);

        /**
         * Called by the unlike buttons of article rows, with their bind-time position.
         */
        void onUnlikeClick(View view, int position);

        /**
         * Called after a dislike is reported. The view is null for KsFeedAd and ExpressAdWrapper
         * dislikes.
         */
        void onAdDislike(View view, int position);
    }

    public void setFooterVisible(boolean footerVisible)
    {
        this.footerVisible = footerVisible;
    }

    /**
     * Replaces one element and asks RecyclerView to rebind it, which recomputes its view type. An
     * index at or beyond the size is ignored. A negative index throws inside set, and the catch
     * swallows it. Example: with 10 items, index 9 is replaced and index 10 is ignored.
     */
    public void replaceItem(int index, Object item) {
        try {
            if (mDataset != null && mDataset.size() > index) {
                mDataset.set(index, item);
                notifyItemChanged(index);
            }
        }
        catch (Exception e) {

        }
    }

    /**
     * Inserts without notifying the adapter, so the caller must call a notify method afterwards.
     * An index equal to the size appends and a larger one does nothing. A negative index makes
     * addAll throw IndexOutOfBoundsException.
     */
    public void insertItems(int index, List<Object> items) {
        if (mDataset != null) {
            if(index > mDataset.size()) {
                return;
            }
            mDataset.addAll(index,items);
        }
    }

    /**
     * Plain holder for code 9 with no fields of its own; its layout needs no binding.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
