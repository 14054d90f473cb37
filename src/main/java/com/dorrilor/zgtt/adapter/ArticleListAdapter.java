/*
 * Turns one mixed list of feed objects into RecyclerView rows: article and video entities, ad
 * wrappers from several ad SDKs, an entry bean, placeholders and special rows. getItemViewType
 * looks at each entry of mDataset and returns an int code. For entities it uses item_type and
 * image_model; for ad wrappers it uses the class, getAdType() and whether the channel name is
 * "99". onCreateViewHolder inflates a layout and holder for that code, and onBindViewHolder
 * switches on the same code again to cast the entry and fill the holder. Taps, dislikes and ad
 * events go to the FeedActionListener given to setListener, and ad shows and clicks are also sent
 * to AdReportApi. mDataset is the caller's own list object, which replaceItemAt and insertItems
 * change in place.
 */
package com.dorrilor.zgtt.adapter;
import android.graphics.Color;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdBase;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.SafeClickListener;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.bytedance.bdtracker.BaiduListAdBigViewHolder;
import com.bytedance.bdtracker.BaiduListAdSmallViewHolder;
import com.bytedance.bdtracker.BaiduListAdThreeViewHolder;
import com.bytedance.bdtracker.ChoicenessViewHolder;
import com.bytedance.bdtracker.GdtListAdBigViewHolder;
import com.bytedance.bdtracker.GdtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.GdtListAdSmallViewHolder;
import com.bytedance.bdtracker.GdtListAdThreeViewHolder;
import com.bytedance.bdtracker.GdtListAdVideoViewHolder;
import com.bytedance.bdtracker.InZyListAdBigViewHolder;
import com.bytedance.bdtracker.InZyListAdSmallViewHolder;
import com.bytedance.bdtracker.InZyListAdThreeViewHolder;
import com.bytedance.bdtracker.KsSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.CommonAdViewHolder;
import com.bytedance.bdtracker.TtListAdBigViewHolder;
import com.bytedance.bdtracker.TtListAdSmallViewHolder;
import com.bytedance.bdtracker.TtListAdThreeViewHolder;
import com.bytedance.bdtracker.TtListAdVideoViewHolder;
import com.bytedance.bdtracker.ToutiaoAdvertViewHolder;
import com.bytedance.bdtracker.ListAdBigAltViewHolder;
import com.bytedance.bdtracker.ArticleAdVideoViewHolder;
import com.bytedance.bdtracker.ArticleLeftViewHolder;
import com.bytedance.bdtracker.AnalyticsExpressAdViewHolder;
import com.bytedance.bdtracker.ZmAdDataViewHolder;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.ListAdBigViewHolder;
import com.bytedance.bdtracker.ListAdThreeViewHolder;
import com.bytedance.bdtracker.ArticleAdViewHolder;
import com.bytedance.bdtracker.UpReadViewHolder;
import com.bytedance.bdtracker.RelateSinglePicHolder;
import com.bytedance.bdtracker.RelateNoPicViewHolder;
import com.bytedance.bdtracker.RelateThreePicHolder;
import com.bytedance.bdtracker.WealGaojiaViewHolder;
import com.bytedance.bdtracker.KsEntryViewHolder;
import com.bytedance.bdtracker.MiniVideoRightViewHolder;
import com.bytedance.bdtracker.RewardVideoViewHolder;
import com.bytedance.bdtracker.TopActivityViewHolder;
import com.bytedance.bdtracker.TopNoticeViewHolder;
import com.bytedance.bdtracker.BaiduVideoListAdViewHolder;
import com.bytedance.bdtracker.GdtNativeViewHolder;
import com.bytedance.bdtracker.VideoViewHolder;
import com.bytedance.bdtracker.TtVideoListAdViewHolder;
import com.bytedance.bdtracker.RecommendVideoViewHolder;
import com.bytedance.bdtracker.VideoRightViewHolder;
import com.bytedance.bdtracker.VideoThreePicViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.ZadFeedAdItem;
import com.dorrilor.zgtt.activity.KSSmallVideoActivity;
import com.dorrilor.zgtt.entity.KSEnterBean;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.utils.Logger;
import com.kwad.sdk.api.KsEntryElement;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import java.util.List;

/**
 * RecyclerView adapter for a mixed feed of articles, videos, ads and special rows. Each row kind
 * is chosen by an integer view type, and the holder class for that type does the binding.
 *
 * Every row is one entry in mDataset, and getItemViewType maps that entry to an int view type
 * code, so each code produced there needs a matching layout when holders are created.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final int TYPE_PLACEHOLDER=1;
    /**
     * Codes 11, 12, 13, 16 and 14 come from image_model of "article" rows (and of "baidu" rows
     * whose content_type is "news"): "1" gives 11, "2" gives 12, "3" gives 13, "0" gives 16, and
     * any other value gives 14. Codes 11, 12 and 15 share one holder class and one layout.
     */
    private final int TYPE_ARTICLE_RIGHT_ONE = 11;
    private final int TYPE_ARTICLE_RIGHT_TWO = 12;
    private final int TYPE_ARTICLE_THREE_IMAGES = 13;

    /**
     * Codes 14 and 16 share the no-picture holder and layout, so rows with an unknown image_model
     * look the same as rows with image_model "0".
     */
    private final int TYPE_ARTICLE_SPARE = 14;
    private final int TYPE_ARTICLE_NULL = 16;
    /**
     * Returned for item_type "advert_hd" and bound like the other right-picture article rows.
     */
    private final int TYPE_ARTICLE_RIGHT_THREE = 15;


    /**
     * 111 is returned for item_type "weal_gaojia" and 112 for "weal_stimulate"; each gets its own
     * click callback in onBindViewHolder.
     */
    private final int TYPE_GJ_LIST = 111;
    private final int TYPE_REWARD_VIDEO = 112;


    /**
     * Returned for item_type "video_minishare", whatever its image_model.
     */
    private final int TYPE_MINI_VIDEO_RIGHT = 150;


    /**
     * AnalyticsNativeAd codes: ad types 1 to 3 give 151 to 153 outside channel "99" and 154 to 156
     * inside it. All six share one holder and one binding.
     */
    private final int TYPE_GDT_EXPRESS_B  = 151;
    private final int TYPE_GDT_EXPRESS_C  = 152;
    private final int TYPE_GDT_EXPRESS_D  = 153;
    private final int TYPE_GDT_EXPRESS_E  = 154;
    private final int TYPE_GDT_EXPRESS_F  = 155;
    private final int TYPE_GDT_EXPRESS_G  = 156;



    /**
     * Video rows map image_model "1", "2" and "3" to 21, 22 and 23; every other image_model, "5"
     * included, falls back to this code.
     */
    private final int CATEGORY_VIDEO = 2;
    private final int TYPE_VIDEO_RECOMMEND = 21;
    private final int TYPE_VIDEO_RIGHT = 22;
    private final int TYPE_VIDEO_THREE = 23;


    private final int TYPE_ARTICLE_LEFT = 3;



    /**
     * Every ZyAd maps to 4 whatever its ad type; 42 uses the same holder, layout and binding.
     */
    private final int TYPE_AD_ZY = 4;
    private final int TYPE_AD_BIG_A = 41;
    private final int TYPE_AD_ZY_B = 42;
    private final int TYPE_AD_THREE_A = 43;


    private final int TYPE_AD_GENERIC = 5;




    private final int TYPE_TOUTIAO_AD = 6;

    /**
     * ImageAd codes for channels other than "99": ad types 1, 2 and 3 give 61, 62 and 63. In
     * channel "99" the same types give 261 to 263.
     */
    private final int TYPE_AD_BIG_D = 61;
    private final int TYPE_AD_SMALL_D = 62;
    private final int TYPE_AD_THREE_D = 63;

    /**
     * TtNativeAd codes for channels other than "99": ad types 1 to 3 give 64 to 66, and type 4
     * gives 68. Channel "99" uses 264 to 266 and 268 instead.
     */
    private final int TYPE_AD_BIG_E = 64;
    private final int TYPE_AD_SMALL_E = 65;
    private final int TYPE_AD_THREE_E = 66;

    /**
     * GdtVideoAd with ad type 4 outside channel "99"; 267 is its counterpart inside that channel
     * and shares the same holder.
     */
    private final int TYPE_AD_VIDEO = 67;

    private final int TYPE_AD_VIDEO_AR = 68;

    /**
     * One code per wrapper class: ExpressAdWrapper gives 69 and ZadFeedAdItem gives 70, with no
     * check of the ad type.
     */
    private final int TYPE_EXPRESS_SDK = 69;

    private final int TYPE_ZM_AD = 70;


    private final int TYPE_AD_BIG_H = 161;


    /**
     * NativeAdItem codes outside channel "99" for ad types 1, 2 and 3. They reuse the big, small
     * and three-picture holders of codes 54 to 56 but are bound through the NativeAdItem branch.
     */
    private final int ttApiBigType1 = 51;
    private final int ttApiBigType2 = 52;
    private final int ttApiThreeType3 = 53;


    /**
     * GdtExpressAd always maps to 257 and KsFeedAdHolder always maps to 259; both rows only host a
     * view that the ad object supplies.
     */
    private final int TYPE_GDT_EXPRESS_A = 257;
    private final int TYPE_SK_EXPRESS = 259;


    /**
     * In channel "99", NativeAdItem types 1 to 3 give 251 to 253 and GdtVideoAd types 1 to 3 give
     * 254 to 256. All six inflate the same native video layout but are bound by the branch of
     * their own class.
     */
    private final int TYPE_GDT_VIDEO_A = 251;
    private final int TYPE_GDT_VIDEO_B = 252;
    private final int TYPE_GDT_VIDEO_C = 253;
    /**
     * GdtVideoAd codes for ad types 1 to 3 outside channel "99".
     */
    private final int gdtSdkBigType1 = 54;
    private final int gdtSdkBigType2 = 55;
    private final int gdtSdkThreeType3 = 56;

    private final int TYPE_GDT_VIDEO_D = 254;
    private final int TYPE_GDT_VIDEO_E = 255;
    private final int TYPE_GDT_VIDEO_F = 256;


    /**
     * ImageAd codes in channel "99"; they use the video list ad holder but are bound like 61 to
     * 63.
     */
    private final int TYPE_VIDEO_AD_A = 261;
    private final int TYPE_VIDEO_AD_B = 262;
    private final int TYPE_VIDEO_AD_C = 263;

    /**
     * TtNativeAd codes in channel "99" for ad types 1 to 3; they share the native video holder
     * with 251 to 256.
     */
    private final int TYPE_NATIVE_VIDEO_A = 264;
    private final int TYPE_NATIVE_VIDEO_B = 265;
    private final int TYPE_NATIVE_VIDEO_C = 266;
    private final int TYPE_ARTICLE_VIDEO_AD = 267;

    private final int TYPE_ARTICLE_VIDEO_LIST_AD = 268;

    /**
     * BrandAdItem codes outside channel "99" for ad types 1 to 3; channel "99" uses 281 to 283,
     * which get a video list ad holder.
     */
    private final int baiduSdkBigType1 = 81;
    private final int baiduSdkBigType2 = 82;
    private final int baiduSdkThreeType3 = 83;

    private final int TYPE_VIDEO_LIST_AD_A = 281;
    private final int TYPE_VIDEO_LIST_AD_B = 282;
    private final int TYPE_VIDEO_LIST_AD_C = 283;



    /**
     * AdInteraction codes: types 1 to 3 give 101 to 103 outside channel "99" and 2101 to 2103
     * inside it. Each pair shares a holder class.
     */
    private final int TYPE_AD_BIG_G = 101;
    private final int TYPE_AD_SMALL_G = 102;
    private final int TYPE_AD_THREE_G = 103;

    private final int TYPE_AD_BIG_I = 2101;
    private final int TYPE_AD_SMALL_I = 2102;
    private final int TYPE_AD_THREE_I = 2103;



    private final int TYPE_CHOICENESS = 111111;
    private final int TYPE_CHOICENESS_HEADER = 222222;

    private boolean mItemShown = false;
    /**
     * Only together with mArticles: bindArticleText shows an article's top badge when this flag is
     * set and the article is also in mArticles.
     */
    private boolean mShowBadge = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Used for Glide loads, for ImageViews built in onBindViewHolder, for SDK feed and entry
     * views, and for starting the small-video activity.
     */
    private Context mContext;
    /**
     * One entry per row, of any of the classes getItemViewType tests for. Adapter positions index
     * straight into this list, and getItemCount is its size.
     */
    private ArrayList<Object> mDataset;
    /**
     * Membership is tested with contains, so whether an article counts as pinned depends on how
     * NewArticleEntity defines equals.
     */
    private ArrayList<NewArticleEntity> mArticles;
    private LayoutInflater inflater;
    /**
     * Loaded once in the constructor, then started on the row of every ad bound through
     * bindAdViews.
     */
    private Animation mAdAnimation;

    /**
     * Compared with "99" in getItemViewType to choose between the two ad code sets, and passed as
     * the channel argument of onAdShow and onAdClick.
     */
    private String mChannelName; // 频道名称
    //用于接收列表view产生的回调方法

    private FeedActionListener listener;
    private boolean enabled;

    /**
     * Callbacks from feed items to the host screen. Positions are adapter positions at the time of
     * the event (adapter positions in mDataset).
     */
    public interface FeedActionListener {
        /**
         * Every callback has an empty default body, so a host implements only the ones it needs.
         * Each call site in this adapter checks first that a listener has been set.
         */
        default void onItemClick(View itemView, int position) {}
        default void onTagClick(String nid, int templete) {}
        default void onChannelClick(String channel, int position) {}
        default void onUrlOpen(String url) {}

        default void onItemReport(int action, int index, String channel_name, String nid, int templete) {}

        /**
         * Called from reportAdShown on every ad bind; the second argument is the ad's pos id, not
         * a web address.
         */
        default void onAdShow(String channel, String url) {}

        /**
         * Ad rows bound through reportAdClicked pass the pos id, title and ad index here. The
         * ZadFeedAdItem row instead passes the literal "zm_sdk" as the url.
         */
        default void onAdClick(String channel, String url, String title, int index) {}

        default void onAdClose(String channel, String url) {}

        default void onAdEvent(int type, int position, String tag, String id, int flag) {}

        default void onItemButtonClick(View clickView, int position) {}

        /**
         * Reached from bindArticleClick for article rows, video rows and the "up_read" marker row,
         * with the position captured when the row was bound.
         */
        default void onArticleClick(View itemView, int position, NewArticleEntity item) {}

        /**
         * Sent by the dislike button that bindArticleText wires on article rows.
         */
        default void onUnlikeClick(View view, int position) {}

        /**
         * Sent by the close view of ad rows bound through bindAdViews, when the layout has one of
         * the two close ids.
         */
        default void onItemRemove(View view, int position) {}

        default void onWealStimulateClick(String title, int index) {}

        default void onWealGaojiaClick(String title, int index) {}

        default void onTopActivityClick(String link, String title) {}

        default void onTopNoticeClick(String link, String title) {}

        /**
         * reportAdClicked calls this right after onAdClick, passing the row position, the ad
         * index, an empty adTime, the ad's read count and isHot 0.
         */
        default void onAdvertReplace(int position, int index, String adTime, String readCount, int isHot) {}
    }


    /**
     * The lists are stored as given, not copied, so later changes made by the caller or by
     * replaceItemAt and insertItems show up in the rows. The inflater and the ad animation are
     * created once here from the given context.
     */
    public ArticleListAdapter(ArrayList<Object> mDataset, ArrayList<NewArticleEntity> mArticles, Context context, boolean showBadge, String channel) {
        this.mDataset = mDataset;
        this.mArticles = mArticles;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mShowBadge = showBadge;
        // animation for ad items
        mAdAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ad_item_);
        // get channel name
        this.mChannelName = channel;

    }

    /**
     * Builds a holder for a code returned by getItemViewType. Codes with the same holder class
     * still get separate view pools in RecyclerView, because pools are kept per view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewholder;
        // Several codes inflate the same layout with different holder classes (for example 51, 54,
        // 61, 64, 81, 101, 2101 and 161 all use the big ad layout). Each code must therefore match
        // the cast done in onBindViewHolder.
        switch (type){

            case TYPE_ARTICLE_LEFT:   // normal news list item - left image
                viewholder = new ArticleLeftViewHolder(inflater.
                        inflate(R.layout.item_artical_left_layout, viewGroup, false));
                break;
            case TYPE_ARTICLE_RIGHT_ONE:    // normal news list item - right image
                viewholder = new RelateSinglePicHolder(inflater.
                        inflate(R.layout.item_artical_right_layout, viewGroup, false));
                break;
            case TYPE_ARTICLE_RIGHT_TWO:   // normal news list item - right image
                             viewholder = new RelateSinglePicHolder(inflater.
                                     inflate(R.layout.item_artical_right_layout, viewGroup, false));
                             break;
            case TYPE_ARTICLE_RIGHT_THREE:    // 正常新闻列表PLUS,右侧图
                viewholder = new RelateSinglePicHolder(inflater.
                        inflate(R.layout.item_artical_right_layout, viewGroup, false));
                break;

            // The two codes share one case, so both inflate the layout with no picture.
            case TYPE_ARTICLE_SPARE:
            case TYPE_ARTICLE_NULL:   // 假数据，占位用的，没有视图的
                viewholder = new RelateNoPicViewHolder(inflater.
                        inflate(R.layout.item_artical_null_layout, viewGroup, false));
                break;

            case TYPE_ARTICLE_THREE_IMAGES:   // List of Normal News - Three Pictures
                viewholder = new RelateThreePicHolder(inflater.
                        inflate(R.layout.item_artical_three_layout, viewGroup, false));
                break;


            case CATEGORY_VIDEO:   // Video List
                viewholder = new VideoViewHolder(inflater.
                        inflate(R.layout.item_video_listview_layout,viewGroup,false));
                break;

            case TYPE_MINI_VIDEO_RIGHT:   // side mini video
                viewholder = new MiniVideoRightViewHolder(inflater.
                        inflate(R.layout.item_mini_video_right_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_RECOMMEND: // Recommended videos
                viewholder = new RecommendVideoViewHolder(inflater.
                        inflate(R.layout.item_tuijian_video_list_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_RIGHT:  // Video - Right picture type news items
                viewholder = new VideoRightViewHolder(inflater.
                        inflate(R.layout.item_video_right_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_THREE: // Video - Three pictures of news items
                viewholder = new VideoThreePicViewHolder(inflater.
                        inflate(R.layout.item_video_three_layout,viewGroup,false));
                break;

            case TYPE_ZM_AD:
                viewholder = new ZmAdDataViewHolder(inflater.
                        inflate(R.layout.item_zm_ad_data,viewGroup,false));
                break;

            case TYPE_AD_ZY:
                viewholder = new ArticleAdViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_zy_layout,viewGroup,false));
                break;

            case TYPE_AD_GENERIC: // generic ad
                viewholder = new CommonAdViewHolder(inflater.
                        inflate(R.layout.recycler_list_item_advert_tongyong,viewGroup,false));
                break;

            case TYPE_TOUTIAO_AD: // Toutiao ad
                viewholder = new ToutiaoAdvertViewHolder(inflater.
                        inflate(R.layout.recycler_list_item_advert_toutiao,viewGroup,false));
                break;

            case TYPE_AD_BIG_A:
                viewholder = new ListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;

            case TYPE_AD_ZY_B:
                viewholder = new ArticleAdViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_zy_layout,viewGroup,false));
                break;


            case TYPE_AD_THREE_A:
                viewholder = new ListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case TYPE_AD_BIG_H:
                viewholder = new ListAdBigAltViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;

            // Codes 51 to 53 and 54 to 56 create the same three holder classes. onBindViewHolder
            // still tells them apart, binding NativeAdItem for the first set and GdtVideoAd for
            // the second.
            case ttApiBigType1:
                viewholder = new GdtListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case ttApiBigType2:
                viewholder = new GdtListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case ttApiThreeType3:
                viewholder = new GdtListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case TYPE_GDT_EXPRESS_A: // GDT SDK express ad
                viewholder = new GdtSdkExpressAdViewHolder(inflater.
                        inflate(R.layout.item_gdt_sdk_express_layout,viewGroup,false));
                break;
            case TYPE_SK_EXPRESS: // SK SDK express ad
                viewholder = new KsSdkExpressAdViewHolder(inflater.
                        inflate(R.layout.item_sk_sdk_express_layout,viewGroup,false));
                break;
            // All six AnalyticsNativeAd codes get this holder, whose container receives the
            // ImageView built during binding.
            case TYPE_GDT_EXPRESS_B: // GDT SDK express ad
            case TYPE_GDT_EXPRESS_C:
            case TYPE_GDT_EXPRESS_D:
            case TYPE_GDT_EXPRESS_E:
            case TYPE_GDT_EXPRESS_F:
            case TYPE_GDT_EXPRESS_G:
                viewholder = new AnalyticsExpressAdViewHolder(inflater.
                        inflate(R.layout.item_gdt_sdk_express_layout,viewGroup,false));
                break;

            case gdtSdkBigType1:
                viewholder = new GdtListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case gdtSdkBigType2:
                viewholder = new GdtListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case gdtSdkThreeType3:
                viewholder = new GdtListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;


            // Codes 251 to 256 and 264 to 266 all create this holder, although their entries come
            // from three different ad classes with separate binding branches.
            case TYPE_GDT_VIDEO_A: // GDT native video ad
            case TYPE_GDT_VIDEO_B:
            case TYPE_GDT_VIDEO_C:
            case TYPE_GDT_VIDEO_D:
            case TYPE_GDT_VIDEO_E:
            case TYPE_GDT_VIDEO_F:
                viewholder = new GdtNativeViewHolder(inflater.
                        inflate(R.layout.item_gdt_native_ad_video_list_layout,viewGroup,false));
                break;

            // ImageAd codes from channel "99"; onBindViewHolder binds them together with 61 to 63.
            case TYPE_VIDEO_AD_A: // video list ad
            case TYPE_VIDEO_AD_B:
            case TYPE_VIDEO_AD_C:
                viewholder = new TtVideoListAdViewHolder(inflater.
                        inflate(R.layout.item_video_list_ad_layout,viewGroup,false));
                break;

            case TYPE_NATIVE_VIDEO_A: // native video ad
            case TYPE_NATIVE_VIDEO_B:
            case TYPE_NATIVE_VIDEO_C:
                viewholder = new GdtNativeViewHolder(inflater.
                        inflate(R.layout.item_gdt_native_ad_video_list_layout,viewGroup,false));
                break;
            // BrandAdItem codes from channel "99", bound together with 81 to 83.
            case TYPE_VIDEO_LIST_AD_A: // Video List - Video Advertising
            case TYPE_VIDEO_LIST_AD_B:
            case TYPE_VIDEO_LIST_AD_C:
                viewholder =  new BaiduVideoListAdViewHolder(inflater.
                        inflate(R.layout.item_video_list_ad_layout,viewGroup,false));
                break;
            // Each channel "99" code shares its holder with the matching non-"99" AdInteraction
            // code, and both are bound in the same branch.
            case TYPE_AD_BIG_I:
            case TYPE_AD_BIG_G:
                viewholder = new InZyListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_I:
            case TYPE_AD_SMALL_G:
                viewholder = new InZyListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_I:
            case TYPE_AD_THREE_G:
                viewholder = new InZyListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case baiduSdkBigType1:
                viewholder = new BaiduListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case baiduSdkBigType2:
                viewholder = new BaiduListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case baiduSdkThreeType3:
                viewholder = new BaiduListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            // The D codes (ImageAd) and the E codes (TtNativeAd) create the same holder classes.
            // Only the binding branch in onBindViewHolder differs.
            case TYPE_AD_BIG_D:
                viewholder = new TtListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_D:
                viewholder = new TtListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_D:
                viewholder = new TtListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case TYPE_AD_BIG_E:
                viewholder = new TtListAdBigViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_E:
                viewholder = new TtListAdSmallViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_E:
                viewholder = new TtListAdThreeViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;
            // Code 267 is the channel "99" form of 67, and both come from GdtVideoAd with ad type
            // 4.
            case TYPE_ARTICLE_VIDEO_AD:
            case TYPE_AD_VIDEO: // video advertising
                viewholder = new GdtListAdVideoViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_video,viewGroup,false));
                break;
            case TYPE_AD_VIDEO_AR:
                viewholder = new TtListAdVideoViewHolder(inflater.
                        inflate(R.layout.item_list_ad_video_ar_layout,viewGroup,false));
                break;
            case TYPE_EXPRESS_SDK: // TT SDK express ad
                viewholder =  new TtSdkExpressAdViewHolder(inflater.
                        inflate(R.layout.item_tt_sdk_express_layout,viewGroup,false));
                break;

            case TYPE_ARTICLE_VIDEO_LIST_AD: // Article List Page Video Advertisements
                viewholder = new ArticleAdVideoViewHolder(inflater.
                        inflate(R.layout.item_artical_list_ad_video_layout,viewGroup,false));
                break;

            case TYPE_CHOICENESS: // Selected
                viewholder = new ChoicenessViewHolder(inflater.
                        inflate(R.layout.item_artical_choiceness_layout,viewGroup,false));
                break;
            case TYPE_CHOICENESS_HEADER:  // Select Header
                viewholder = new ChoicenessViewHolder(inflater.
                        inflate(R.layout.item_choiceness_header_layout,viewGroup,false));
                break;

            // Code 88 is what getItemViewType returns for unknown item types, ZhanWei entries,
            // unmatched ad types and any other class. The row has no binding of its own.
            case 88: // default item without layout
                viewholder = new DefaultNoLayoutViewHolder(inflater.
                        inflate(R.layout.item_defualt_nolayout,viewGroup,false));
                break;
            case TYPE_REWARD_VIDEO: // reward video
                viewholder = new RewardVideoViewHolder(inflater.
                        inflate(R.layout.item_reward_video_layout,viewGroup,false));
                break;
            case TYPE_GJ_LIST:
                viewholder = new WealGaojiaViewHolder(inflater.
                        inflate(R.layout.item_gj_list_layout,viewGroup,false));
                break;

            // The "up_read" marker row; its tap goes through bindArticleClick like an article row.
            case 99: // read-position mark
                viewholder = new UpReadViewHolder(inflater.
                        inflate(R.layout.item_artical_up_read_mark_layout,viewGroup,false));
                break;

            // Its holder keeps no views, and onBindViewHolder leaves it as inflated.
            case 9: // footer of the article list
                viewholder = new FootViewHolder(inflater.inflate(R.layout.item_foot, viewGroup, false));
                break;

            // For KSEnterBean entries; the entry view itself is added during binding by
            // addEntryView.
            case 223: //（新闻列表Plus） Kuaishou entry
                viewholder = new KsEntryViewHolder(inflater.inflate(R.layout.item_kuaishou_enter, viewGroup, false));
                break;
            // Code 221 is for item_type "top_activity" and code 222 for "top_notice".
            case 221: //（新闻列表Plus） top activity
                viewholder = new TopActivityViewHolder(inflater.inflate(R.layout.item_top_activity, viewGroup, false));
                break;

            case 222: //（新闻列表Plus） top notice
                viewholder = new TopNoticeViewHolder(inflater.inflate(R.layout.item_top_notice, viewGroup, false));
                break;

            default:
                viewholder = null;
                break;
        }
        return viewholder;
    }




    /**
     * Footer row holder. It holds no view references, because the footer layout is used as
     * inflated. A holder with no bound fields; it only wraps the view it is given.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Binds each row by its view type. Article and video rows show the entity's text and pictures
     * (the title turns grey once the row was read) and hand taps to the host through
     * onArticleClick; the dislike button goes to onUnlikeClick. Welfare and top rows have their own
     * callbacks. Ad rows show the ad, report it shown once bound, and on a tap report the click
     * and ask the host to put a fresh ad into the slot (onAdvertReplace). Placeholders (88) and the
     * footer show nothing of their own.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entry is fetched once, and the switch asks getItemViewType again for its code. Each
        // case below casts to the class that produces that code there; if an entry's class and its
        // code disagree, the cast throws ClassCastException.
        final Object item = mDataset.get(position);
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE_RIGHT_ONE:
            case TYPE_ARTICLE_RIGHT_TWO:
            case TYPE_ARTICLE_RIGHT_THREE: {
                RelateSinglePicHolder h = (RelateSinglePicHolder) holder;
                NewArticleEntity article = (NewArticleEntity) item;
                bindArticleText(article, h.titleView, h.sourceText, h.timeText, h.viewsText, h.commentFlagView,
                        h.commentText, h.topBadge, h.unlikeButton, position);
                // Index 0 of the art_title_pic JSON array is the single thumbnail; a plain,
                // non-JSON URL also works at index 0.
                loadPicture(article.getArt_title_pic(), 0, h.thumbView);
                bindArticleClick(h.itemView, position, article);
                break;
            }
            case TYPE_ARTICLE_LEFT: {
                ArticleLeftViewHolder h = (ArticleLeftViewHolder) holder;
                NewArticleEntity article = (NewArticleEntity) item;
                bindArticleText(article, h.titleView, h.sourceText, h.timeText, h.viewsText, h.commentFlagView,
                        h.commentText, h.topBadge, h.unlikeButton, position);
                loadPicture(article.getArt_title_pic(), 0, h.thumbView);
                bindArticleClick(h.itemView, position, article);
                break;
            }
            case TYPE_ARTICLE_THREE_IMAGES: {
                RelateThreePicHolder h = (RelateThreePicHolder) holder;
                NewArticleEntity article = (NewArticleEntity) item;
                bindArticleText(article, h.titleView, h.sourceText, h.timeText, h.viewsText, h.commentFlagView,
                        h.commentText, h.topBadge, h.unlikeButton, position);
                // The three thumbnails take indexes 0, 1 and 2 of the same array. If the array has
                // only two URLs, the third view gets the default image.
                loadPicture(article.getArt_title_pic(), 0, h.thumb1);
                loadPicture(article.getArt_title_pic(), 1, h.thumb2);
                loadPicture(article.getArt_title_pic(), 2, h.thumb3);
                bindArticleClick(h.itemView, position, article);
                break;
            }
            case CATEGORY_VIDEO: {
                VideoViewHolder h = (VideoViewHolder) holder;
                NewArticleEntity video = (NewArticleEntity) item;
                bindVideoText(video, h.titleText, h.sourceText, h.timeText, h.playCountText, h.durationText);
                // A null or non-numeric comment count parses to 0 here, and the exception is
                // dropped. For example, "25" shows the hot badge, while "7", "abc" or null hide
                // it, since the badge needs more than 10.
                int comments = 0;
                try {
                    comments = Integer.parseInt(video.getComments());
                } catch (Exception e) {
                }
                h.hotBadge.setVisibility(comments > 10 ? View.VISIBLE : View.GONE);
                loadPicture(video.getArt_title_pic(), 0, h.thumbView);
                // The avatar comes from screen_img. When there is none, Glide.clear cancels any
                // load still pending on this recycled view before the default image is set, so an
                // earlier row's avatar cannot land here later.
                if (!TextUtils.isEmpty(video.getScreen_img())) {
                    Glide.with(mContext).load(video.getScreen_img()).asBitmap()
                            .placeholder(R.drawable.ico_user_header_default).error(R.drawable.ico_user_header_default)
                            .into(h.avatarView);
                } else {
                    Glide.clear(h.avatarView);
                    h.avatarView.setImageResource(R.drawable.ico_user_header_default);
                }
                bindArticleClick(h.itemView, position, video);
                break;
            }
            case TYPE_VIDEO_RECOMMEND: {
                RecommendVideoViewHolder h = (RecommendVideoViewHolder) holder;
                NewArticleEntity video = (NewArticleEntity) item;
                bindVideoText(video, h.titleText, h.sourceText, h.timeText, h.playCountText, h.durationText);
                loadPicture(video.getArt_title_pic(), 0, h.thumbView);
                bindArticleClick(h.itemView, position, video);
                break;
            }
            case TYPE_VIDEO_RIGHT: {
                VideoRightViewHolder h = (VideoRightViewHolder) holder;
                NewArticleEntity video = (NewArticleEntity) item;
                bindVideoText(video, h.titleText, h.sourceText, h.timeText, h.playCountText, h.durationText);
                loadPicture(video.getArt_title_pic(), 0, h.thumbView);
                bindArticleClick(h.itemView, position, video);
                break;
            }
            case TYPE_MINI_VIDEO_RIGHT: {
                MiniVideoRightViewHolder h = (MiniVideoRightViewHolder) holder;
                NewArticleEntity video = (NewArticleEntity) item;
                bindVideoText(video, h.titleText, h.sourceText, h.timeText, h.playCountText, h.durationText);
                loadPicture(video.getArt_title_pic(), 0, h.thumbView);
                bindArticleClick(h.itemView, position, video);
                break;
            }
            case TYPE_VIDEO_THREE: {
                VideoThreePicViewHolder h = (VideoThreePicViewHolder) holder;
                NewArticleEntity video = (NewArticleEntity) item;
                // The three-picture video layout has no duration view; passing null makes
                // bindVideoText skip the duration block.
                bindVideoText(video, h.titleText, h.sourceText, h.timeText, h.playCountText, null);
                loadPicture(video.getArt_title_pic(), 0, h.thumb1);
                loadPicture(video.getArt_title_pic(), 1, h.thumb2);
                loadPicture(video.getArt_title_pic(), 2, h.thumb3);
                bindArticleClick(h.itemView, position, video);
                break;
            }
            case 99: {
                // The "read up to here" marker: a tap hands the marker row to the host, which
                // refreshes the list.
                bindArticleClick(holder.itemView, position, (NewArticleEntity) item);
                break;
            }
            // Both welfare rows show title, detail title and the first picture. A tap sends the
            // title and the entity's own index, not the adapter position.
            case TYPE_REWARD_VIDEO: {
                RewardVideoViewHolder h = (RewardVideoViewHolder) holder;
                final NewArticleEntity weal = (NewArticleEntity) item;
                h.titleText.setText(weal.getArt_title());
                h.descText.setText(weal.getDetail_title());
                loadPicture(weal.getArt_title_pic(), 0, h.imageView);
                h.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onWealStimulateClick(weal.getArt_title(), weal.getIndex());
                        }
                    }
                });
                break;
            }
            case TYPE_GJ_LIST: {
                WealGaojiaViewHolder h = (WealGaojiaViewHolder) holder;
                final NewArticleEntity weal = (NewArticleEntity) item;
                h.titleText.setText(weal.getArt_title());
                h.descText.setText(weal.getDetail_title());
                loadPicture(weal.getArt_title_pic(), 0, h.imageView);
                h.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onWealGaojiaClick(weal.getArt_title(), weal.getIndex());
                        }
                    }
                });
                break;
            }
            case 221: {
                TopActivityViewHolder h = (TopActivityViewHolder) holder;
                final NewArticleEntity top = (NewArticleEntity) item;
                h.titleText.setText(top.getArt_title());
                // An empty picture hides the image and shows the title. Otherwise the image is
                // made visible again, because a recycled holder may still have it hidden from an
                // earlier bind.
                if (TextUtils.isEmpty(top.getArt_title_pic())) {
                    showTextHideImage(h.imageView, h.titleText);
                } else {
                    h.imageView.setVisibility(View.VISIBLE);
                    loadPicture(top.getArt_title_pic(), 0, h.imageView);
                }
                h.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onTopActivityClick(top.getOpen_url(), top.getArt_title());
                        }
                    }
                });
                break;
            }
            // The notice row shows only the title; a tap passes the entity's open_url and title to
            // the host.
            case 222: {
                TopNoticeViewHolder h = (TopNoticeViewHolder) holder;
                final NewArticleEntity notice = (NewArticleEntity) item;
                h.noticeText.setText(notice.getArt_title());
                h.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onTopNoticeClick(notice.getOpen_url(), notice.getArt_title());
                        }
                    }
                });
                break;
            }
            case 223:
                addEntryView((KsEntryViewHolder) holder, (KSEnterBean) item);
                break;
            // The ZyAd row takes its picture from the first URL in getExtra(). Each bind calls
            // onADShow and reportAdShown, so a row rebound after scrolling back is reported again.
            case TYPE_AD_ZY:
            case TYPE_AD_ZY_B: {
                ArticleAdViewHolder h = (ArticleAdViewHolder) holder;
                final ZyAd ad = (ZyAd) item;
                h.titleText.setText(ad.getTitle());
                h.messageText.setText(ad.getDesc());
                loadAdImage(ad.getExtra(), 0, h.imageView);
                ad.onADShow();
                reportAdShown(ad, "zy");
                // Both click paths report the same way, using the position captured at bind time;
                // the host then gets onAdClick followed by onAdvertReplace.
                ad.registerInteraction(h.itemView, null, new ZyAd.ClickListener() {
                    @Override
                    public void onAdClicked(View view, ZyAd clicked) {
                        reportAdClicked(clicked, "zy", position);
                    }

                    @Override
                    public void onAdCreativeClick(View view, ZyAd clicked) {
                        reportAdClicked(clicked, "zy", position);
                    }
                });
                break;
            }
            // BrandAdItem rows: bindAdViews fills text and pictures, the impression is recorded on
            // the row view, and a tap first hands the click to the ad object and then reports it.
            case baiduSdkBigType1:
            case baiduSdkBigType2:
            case baiduSdkThreeType3:
            case TYPE_VIDEO_LIST_AD_A:
            case TYPE_VIDEO_LIST_AD_B:
            case TYPE_VIDEO_LIST_AD_C: {
                final BrandAdItem ad = (BrandAdItem) item;
                bindAdViews(holder, ad, position);
                ad.recordImpression(holder.itemView);
                reportAdShown(ad, "baidu");
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        ad.handleClick(v);
                        reportAdClicked(ad, "baidu", position);
                    }
                });
                break;
            }
            // NativeAdItem rows pass the ad object to its own reportShow and reportClick. The
            // reporting calls follow in the same order as for the other ad classes.
            case ttApiBigType1:
            case ttApiBigType2:
            case ttApiThreeType3:
            case TYPE_GDT_VIDEO_A:
            case TYPE_GDT_VIDEO_B:
            case TYPE_GDT_VIDEO_C: {
                final NativeAdItem ad = (NativeAdItem) item;
                bindAdViews(holder, ad, position);
                ad.reportShow(ad);
                reportAdShown(ad, "gdt_api");
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        ad.reportClick(ad, v);
                        reportAdClicked(ad, "gdt_api", position);
                    }
                });
                break;
            }
            // GdtVideoAd rows register the row view with the ad for exposure and for clicks before
            // this adapter sets its own click listener for reporting.
            case gdtSdkBigType1:
            case gdtSdkBigType2:
            case gdtSdkThreeType3:
            case TYPE_AD_VIDEO:
            case TYPE_GDT_VIDEO_D:
            case TYPE_GDT_VIDEO_E:
            case TYPE_GDT_VIDEO_F:
            case TYPE_ARTICLE_VIDEO_AD: {
                final GdtVideoAd ad = (GdtVideoAd) item;
                bindAdViews(holder, ad, position);
                ad.bindExposureView(holder.itemView);
                reportAdShown(ad, "gdt_sdk");
                ad.bindClickView(holder.itemView);
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        reportAdClicked(ad, "gdt_sdk", position);
                    }
                });
                break;
            }
            // A fresh ImageView is built on every bind, loaded from the first URL in getExtra(),
            // and placed by putAdView, which removes the previous child of the container.
            case TYPE_GDT_EXPRESS_B:
            case TYPE_GDT_EXPRESS_C:
            case TYPE_GDT_EXPRESS_D:
            case TYPE_GDT_EXPRESS_E:
            case TYPE_GDT_EXPRESS_F:
            case TYPE_GDT_EXPRESS_G: {
                final AnalyticsNativeAd ad = (AnalyticsNativeAd) item;
                ImageView picture = new ImageView(mContext);
                picture.setAdjustViewBounds(true);
                loadAdImage(ad.getExtra(), 0, picture);
                putAdView(((AnalyticsExpressAdViewHolder) holder).containerView, picture);
                reportAdShown(ad, "zhongguan");
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        reportAdClicked(ad, "zhongguan", position);
                    }
                });
                break;
            }
            // ImageAd rows call onAdShow on each bind; clicks arrive through the ad's own
            // ClickListener rather than a click listener on the view.
            case TYPE_AD_BIG_D:
            case TYPE_AD_SMALL_D:
            case TYPE_AD_THREE_D:
            case TYPE_VIDEO_AD_A:
            case TYPE_VIDEO_AD_B:
            case TYPE_VIDEO_AD_C: {
                final ImageAd ad = (ImageAd) item;
                bindAdViews(holder, ad, position);
                ad.onAdShow();
                reportAdShown(ad, "tt_api");
                ad.registerInteraction(ad, holder.itemView, new ImageAd.ClickListener() {
                    @Override
                    public void onAdClick(ImageAd clicked) {
                        reportAdClicked(clicked, "tt_api", position);
                    }
                });
                break;
            }
            // TtNativeAd rows call no show or click method on the ad object here; they only report
            // through this adapter.
            case TYPE_AD_BIG_E:
            case TYPE_AD_SMALL_E:
            case TYPE_AD_THREE_E:
            case TYPE_NATIVE_VIDEO_A:
            case TYPE_NATIVE_VIDEO_B:
            case TYPE_NATIVE_VIDEO_C:
            case TYPE_AD_VIDEO_AR:
            case TYPE_ARTICLE_VIDEO_LIST_AD: {
                final TtNativeAd ad = (TtNativeAd) item;
                bindAdViews(holder, ad, position);
                reportAdShown(ad, "tt_sdk");
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        reportAdClicked(ad, "tt_sdk", position);
                    }
                });
                break;
            }
            // AdInteraction rows register the row view twice with the ad, and the ad's callback
            // triggers the click report. The isFullScreen flag is not used.
            case TYPE_AD_BIG_G:
            case TYPE_AD_SMALL_G:
            case TYPE_AD_THREE_G:
            case TYPE_AD_BIG_I:
            case TYPE_AD_SMALL_I:
            case TYPE_AD_THREE_I: {
                final AdInteraction ad = (AdInteraction) item;
                bindAdViews(holder, ad, position);
                ad.onADShow();
                reportAdShown(ad, "in_zy");
                ad.registerInteraction(holder.itemView, holder.itemView, new AdInteraction.AdClickCallback() {
                    @Override
                    public void onAdClick(View view, AdInteraction clicked, boolean isFullScreen) {
                        reportAdClicked(clicked, "in_zy", position);
                    }
                });
                break;
            }
            // The three express rows only move the ad's own view into the container. They set no
            // click listener and call neither reportAdShown nor reportAdClicked.
            case TYPE_GDT_EXPRESS_A:
                putAdView(((GdtSdkExpressAdViewHolder) holder).containerView, ((GdtExpressAd) item).getExpressView());
                break;
            case TYPE_SK_EXPRESS:
                putAdView(((KsSdkExpressAdViewHolder) holder).containerView, ((KsFeedAdHolder) item).getFeedAd().getFeedView(mContext));
                break;
            case TYPE_EXPRESS_SDK:
                putAdView(((TtSdkExpressAdViewHolder) holder).containerView, ((ExpressAdWrapper) item).getExpressAd().getExpressAdView());
                break;
            // The ZadFeedAdItem row hides an empty title or description and loads only the first
            // image of the list. bindView hands the root view to the ad, and a tap calls onAdClick
            // directly, without AdReportApi and without onAdvertReplace.
            case TYPE_ZM_AD: {
                ZmAdDataViewHolder h = (ZmAdDataViewHolder) holder;
                final ZadFeedAdItem ad = (ZadFeedAdItem) item;
                bindAdText(ad.getAd(), h.titleText, h.descText);
                if (ad.getAd().getImageList() != null && !ad.getAd().getImageList().isEmpty()) {
                    loadAdImage(ad.getAd().getImageList().get(0), 0, h.imageView);
                }
                ad.getAd().bindView(h.rootView);
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onAdClick(mChannelName, "zm_sdk", ad.getAd().getTitle(), ad.getIndex());
                        }
                    }
                });
                break;
            }
            // Placeholders (88), the footer and the codes that have a holder but no case here all
            // end up with the view as inflated.
            default:
                break;
        }
    }

    /** Title, read state, source, time, counts, pinned badge and the dislike button of an article. */
    private void bindArticleText(NewArticleEntity article, TextView titleView, TextView sourceText, TextView timeText,
                                 TextView viewsText, View commentFlagView, TextView commentText, View topBadge,
                                 View unlikeButton, final int position) {
        // The title turns grey (#9F9F9F) once the article is marked read and stays dark (#272727)
        // otherwise. Both colours are set on every bind, so recycled rows do not keep the wrong
        // one.
        titleView.setText(article.getArt_title());
        titleView.setTextColor(Color.parseColor(article.isReadArtical() ? "#9F9F9F" : "#272727"));
        sourceText.setText(article.getScreen_name());
        // A null short time shows as an empty string instead of leaving the previous row's text.
        timeText.setText(article.getShorttime() == null ? "" : article.getShorttime());
        // An empty or "0" view count hides the counter. For example, "1200" shows "1200阅读".
        if (TextUtils.isEmpty(article.getViews()) || "0".equals(article.getViews())) {
            viewsText.setVisibility(View.GONE);
        } else {
            viewsText.setVisibility(View.VISIBLE);
            viewsText.setText(article.getViews() + "阅读");
        }
        // The comment icon and text hide together when the count is empty or "0"; "35" shows
        // "35评".
        if (TextUtils.isEmpty(article.getComments()) || "0".equals(article.getComments())) {
            commentFlagView.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
        } else {
            commentFlagView.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(article.getComments() + "评");
        }
        // The badge needs both the constructor flag and membership in mArticles; either one alone
        // hides it.
        topBadge.setVisibility(mShowBadge && mArticles.contains(article) ? View.VISIBLE : View.GONE);
        // A plain listener, replaced on every bind. It sends the position captured now, not the
        // current adapter position.
        unlikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUnlikeClick(v, position);
                }
            }
        });
    }

    private void bindVideoText(NewArticleEntity video, TextView titleText, TextView sourceText, TextView timeText,
                               TextView playCountText, TextView durationText) {
        titleText.setText(video.getArt_title());
        titleText.setTextColor(Color.parseColor(video.isReadArtical() ? "#9F9F9F" : "#272727"));
        // A null source name shows as "其他", and a null short time as an empty string.
        sourceText.setText(video.getScreen_name() == null ? "其他" : video.getScreen_name());
        timeText.setText(video.getShorttime() == null ? "" : video.getShorttime());
        // An empty view count shows "0次播放". Any other value goes through
        // CommonUtils.formatPlayCount before the suffix is added.
        playCountText.setText(TextUtils.isEmpty(video.getViews()) ? "0次播放"
                : CommonUtils.formatPlayCount(video.getViews()) + "次播放");
        // Skipped when the layout has no duration view, as for the three-picture video row.
        if (durationText != null) {
            // The duration string is parsed as a long; null or non-numeric text becomes 0 and
            // hides the view. "125", for example, makes the view visible with the text from
            // CommonUtils.formatVideoDuration.
            long duration = 0;
            try {
                duration = Long.parseLong(video.getDurtion());
            } catch (Exception e) {
            }
            if (duration > 0) {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(CommonUtils.formatVideoDuration(duration));
            } else {
                durationText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any listener left on a recycled row view. The entity and position captured here are
     * what the host receives in onArticleClick.
     */
    private void bindArticleClick(View itemView, final int position, final NewArticleEntity article) {
        itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onArticleClick(v, position, article);
                }
            }
        });
    }

    /** Loads picture index of a JSON array of URLs (art_title_pic); a missing one keeps the placeholder. */
    private void loadPicture(String pictures, int index, ImageView into) {
        // art_title_pic is first parsed as a JSON array, for example ["a.jpg","b.jpg"]. Index 1
        // gives "b.jpg", and index 2 finds no entry, so url stays null.
        String url = null;
        try {
            JSONArray array = JSONArray.parseArray(pictures);
            if (array != null && array.size() > index) {
                url = array.getString(index);
            }
        } catch (Exception e) {
            // When the string is not a JSON array, only index 0 falls back to using the whole
            // string as one URL; other indexes get the default image.
            if (index == 0) {
                url = pictures;
            }
        }
        // A missing URL sets the default image directly, so a recycled view does not keep the
        // previous row's picture.
        if (TextUtils.isEmpty(url)) {
            into.setImageResource(R.drawable.ico_image_load_default);
            return;
        }
        Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(into);
    }

    /** Ad image URLs come as one string, several separated by ";" or ",". */
    private void loadAdImage(String urls, int index, ImageView into) {
        // bindAdViews passes findViewById results for ids that a given ad layout may lack, so a
        // null view simply means nothing to load.
        if (into == null) {
            return;
        }
        // The string is split on ";" or ",". With "u1;u2,u3", index 2 picks "u3"; with only "u1",
        // index 2 falls back to "u1". A null string gives no parts and the default image.
        String[] parts = urls == null ? new String[0] : urls.split("[;,]");
        String url = parts.length > index ? parts[index] : (parts.length > 0 ? parts[0] : null);
        if (TextUtils.isEmpty(url)) {
            into.setImageResource(R.drawable.ico_image_load_default);
            return;
        }
        Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(into);
    }

    /** Title, description, source and pictures of an ad row, whichever of the ad layouts it uses. */
    private void bindAdViews(RecyclerView.ViewHolder holder, AdBase ad, final int position) {
        // Binds by looking up views by id, so the same method serves the big, small, three-picture
        // and video list ad layouts. Each view that is missing is skipped.
        View row = holder.itemView;
        // The close view is looked for under the ad id first and then under the article dislike
        // id. Whichever is found sends onItemRemove with the bind-time position.
        View close = row.findViewById(R.id.b_ad_close);
        if (close == null) {
            close = row.findViewById(R.id.item_artical_right_unlike);
        }
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemRemove(v, position);
                    }
                }
            });
        }
        TextView title = row.findViewById(R.id.b_ad_title);
        TextView desc = row.findViewById(R.id.b_ad_desc);
        TextView source = row.findViewById(R.id.b_ad_source);
        if (title == null) {
            // the video-list ad layout names its views after the video rows
            title = row.findViewById(R.id.item_ad_video_title);
            source = row.findViewById(R.id.item_ad_video_source);
        }
        if (title != null) {
            // An ad with an empty title shows its description in the title view instead.
            title.setText(TextUtils.isEmpty(ad.getTitle()) ? ad.getDesc() : ad.getTitle());
        }
        if (desc != null) {
            desc.setText(ad.getDesc());
        }
        if (source != null) {
            source.setText(ad.getSource());
        }
        // Each image id is tried in turn and loadAdImage ignores those the layout lacks. The
        // single-image views take the first URL, and the three-picture views take indexes 0, 1 and
        // 2.
        loadAdImage(ad.getExtra(), 0, (ImageView) row.findViewById(R.id.b_ad_image));
        loadAdImage(ad.getExtra(), 0, (ImageView) row.findViewById(R.id.item_ad_video_thumb));
        loadAdImage(ad.getExtra(), 0, (ImageView) row.findViewById(R.id.b_ad_image1));
        loadAdImage(ad.getExtra(), 1, (ImageView) row.findViewById(R.id.b_ad_image2));
        loadAdImage(ad.getExtra(), 2, (ImageView) row.findViewById(R.id.b_ad_image3));
        // The same Animation instance is restarted on each ad row bound here.
        if (mAdAnimation != null) {
            row.startAnimation(mAdAnimation);
        }
    }

    /** Puts an SDK-made ad view into a row's container, taking it from any earlier parent. */
    private void putAdView(ViewGroup container, View adView) {
        // Does nothing when either the container or the ad's view is null, so the row keeps
        // whatever it held.
        if (container == null || adView == null) {
            return;
        }
        // When the ad view is already the container's first child, rebinding the same row leaves
        // it in place instead of detaching and re-adding it.
        if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
            return;
        }
        container.removeAllViews();
        // An Android view can have only one parent, and addView throws IllegalStateException for a
        // view that is still attached. So the ad view is first taken out of any other container,
        // such as another recycled row, that still holds it.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    private void reportAdShown(AdBase ad, String provider) {
        // Sends the ad's fields with the page tag "listview" and the type tag "SDK". The provider
        // tag appears in two argument slots, and the numeric ad type is turned into a string by
        // concatenation.
        AdReportApi.reportAdExposure("listview", provider, ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(),
                ad.getSource(), ad.getPosId(), "" + ad.getAdType(), provider, "SDK", ad.getExtra(), "");
        if (listener != null) {
            // The host gets the channel name and the ad's pos id; nothing is sent when no listener
            // is set.
            listener.onAdShow(mChannelName, ad.getPosId());
        }
    }

    /** Reports a tap on an ad row, then lets the host put a fresh ad into that slot. */
    private void reportAdClicked(AdBase ad, String provider, int position) {
        // Sends the same fields as reportAdShown, but as a click.
        AdReportApi.reportAdClick("listview", provider, ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(),
                ad.getSource(), ad.getPosId(), "" + ad.getAdType(), provider, "SDK", ad.getExtra(), "");
        if (listener != null) {
            // The order is fixed: onAdClick comes first, then onAdvertReplace with the same
            // position and ad index, an empty time, the ad's read count and isHot 0.
            listener.onAdClick(mChannelName, ad.getPosId(), ad.getTitle(), ad.getIndex());
            listener.onAdvertReplace(position, ad.getIndex(), "", ad.getReadcount(), 0);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, placeholders and markers included, since each entry of mDataset is
        // one row.
        return mDataset.size();
    }
    
    //根据不同的情况生成不同样式的布局
    @Override
    public int getItemViewType(int position) {
        // Entities are sorted first by item_type and then by image_model or content_type. Every
        // other class is sorted by its class and, for the ad classes, by getAdType() and the
        // channel name.
        if (mDataset.get(position) instanceof NewArticleEntity) {
            NewArticleEntity itemBean = ((NewArticleEntity) mDataset.get(position));
            if (itemBean.getItem_type().equals("article")) {
                if (itemBean.getImage_model().equals("1")) {
                    return 11;
                } else if (itemBean.getImage_model().equals("2")) {
                    return 12;
                } else if (itemBean.getImage_model().equals("3")) {
                    return 13;
                } else if (itemBean.getImage_model().equals("0")) {
                    return 16;
                } else
                    return 14;
            } else if (itemBean.getItem_type().equals("video")) {
                if (itemBean.getImage_model().equals("1")) {
                    return 21;
                } else if (itemBean.getImage_model().equals("2")) {
                    return 22;
                } else if (itemBean.getImage_model().equals("3")) {
                    return 23;
                } else if (itemBean.getImage_model().equals("5")) {
                    return 2;
                } else
                    return 2;
            } else if (itemBean.getItem_type().equals("video_minishare")) {
                return 150;
            } else if (itemBean.getItem_type().equals("baidu")) {
                // "baidu" rows follow content_type. "news" uses the article mapping, "image"
                // always gives 13, and "video" uses the video mapping. A null or other
                // content_type matches no branch and reaches the final 88.
                if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("news")) {
                    if (itemBean.getImage_model().equals("1")) {
                        return 11;
                    } else if (itemBean.getImage_model().equals("2")) {
                        return 12;
                    } else if (itemBean.getImage_model().equals("3")) {
                        return 13;
                    } else if (itemBean.getImage_model().equals("0")) {
                        return 16;
                    } else
                        return 14;
                } else if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("image")) {
                    return 13;
                } else if (itemBean.getContent_type() != null && itemBean.getContent_type().equals("video")) {
                    if (itemBean.getImage_model().equals("1")) {
                        return 21;
                    } else if (itemBean.getImage_model().equals("2")) {
                        return 22;
                    } else if (itemBean.getImage_model().equals("3")) {
                        return 23;
                    } else
                        return 2;
                }
            } else if (itemBean.getItem_type().equals("advert_hd")) {
                return 15;
            } else if (itemBean.getItem_type().equals("up_read")) {
                // "up_read" gives 99, the weal rows give 112 and 111, the top rows give 221 and
                // 222, and any other item_type gives 88.
                return 99;
            } else if (itemBean.getItem_type().equals("weal_stimulate")) {
                return 112;
            } else if (itemBean.getItem_type().equals("weal_gaojia")) {
                return 111;
            } else if (itemBean.getItem_type().equals("top_activity")) {
                return 221;
            }else if(itemBean.getItem_type().equals("top_notice")){
                return 222;
            } else {
                return 88;
            }
        } else {
            // Classes are tested in a fixed order and the first instanceof that matches wins. An
            // object that is an instance of two of these classes gets the code of the earlier
            // test.
            if (mDataset.get(position) instanceof KSEnterBean) {
                return 223;
            } else if (mDataset.get(position) instanceof NativeAdItem) {
                NativeAdItem currentItem = (NativeAdItem) mDataset.get(position);

                // When the channel name is "99", each ad class returns its second code set, for
                // example 251 instead of 51.
                if(mChannelName.equals("99")){
                    // An getAdType() value outside the listed cases matches no branch and falls through
                    // to 88.
                    if (currentItem.getAdType()== 1){
                        return 251;
                    }else if (currentItem.getAdType()== 2){
                        return 252;
                    }else if (currentItem.getAdType()== 3){
                        return 253;
                    }
                }else {
                    if (currentItem.getAdType()== 1){
                        return 51;
                    }else if (currentItem.getAdType()== 2){
                        return 52;
                    }else if (currentItem.getAdType()== 3){
                        return 53;
                    }
                }
            } else if (mDataset.get(position) instanceof GdtVideoAd) {
                GdtVideoAd currentItem = (GdtVideoAd) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType()== 1){
                        return 254;
                    }else if (currentItem.getAdType()== 2){
                        return 255;
                    }else if (currentItem.getAdType()== 3){
                        return 256;
                    }else if (currentItem.getAdType()== 4){
                        // This family and the TtNativeAd family also accept getAdType() == 4, giving 267/67 and
                        // 268/68.
                        return 267;
                    }
                }else {
                    if (currentItem.getAdType()== 1){
                        return 54;
                    }else if (currentItem.getAdType()== 2){
                        return 55;
                    }else if (currentItem.getAdType()== 3){
                        return 56;
                    }else if (currentItem.getAdType()== 4){
                        return 67;
                    }
                }
            }else if (mDataset.get(position) instanceof AnalyticsNativeAd){
                AnalyticsNativeAd currentItem = (AnalyticsNativeAd) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType() == 1) {
                        return 154;
                    } else if (currentItem.getAdType() == 2) {
                        return 155;
                    } else if (currentItem.getAdType() == 3) {
                        return 156;
                    }
                }else {
                    if (currentItem.getAdType() == 1) {
                        return 151;
                    } else if (currentItem.getAdType() == 2) {
                        return 152;
                    } else if (currentItem.getAdType() == 3) {
                        return 153;
                    }
                }
            }else if (mDataset.get(position) instanceof ImageAd){
                ImageAd currentItem = (ImageAd) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType() == 1) {
                        return 261;
                    } else if (currentItem.getAdType() == 2) {
                        return 262;
                    } else if (currentItem.getAdType() == 3) {
                        return 263;
                    }
                }else {
                    if (currentItem.getAdType() == 1) {
                        return 61;
                    } else if (currentItem.getAdType() == 2) {
                        return 62;
                    } else if (currentItem.getAdType() == 3) {
                        return 63;
                    }
                }

            }else if (mDataset.get(position) instanceof TtNativeAd){
                TtNativeAd currentItem = (TtNativeAd) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType() == 1) {
                        return 264;
                    } else if (currentItem.getAdType() == 2) {
                        return 265;
                    } else if (currentItem.getAdType() == 3) {
                        return 266;
                    }else if (currentItem.getAdType() == 4) {
                        return 268;
                    }
                }else {
                    if (currentItem.getAdType() == 1) {
                        return 64;
                    } else if (currentItem.getAdType() == 2) {
                        return 65;
                    } else if (currentItem.getAdType() == 3) {
                        return 66;
                    }else if (currentItem.getAdType() == 4) {
                        return 68;
                    }
                }
            }else if (mDataset.get(position) instanceof BrandAdItem) {
                BrandAdItem currentItem = (BrandAdItem) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType()== 1){
                        return 281;
                    }else if (currentItem.getAdType()== 2){
                        return 282;
                    }else if (currentItem.getAdType()== 3){
                        return 283;
                    }
                }else {
                    if (currentItem.getAdType()== 1){
                        return 81;
                    }else if (currentItem.getAdType()== 2){
                        return 82;
                    }else if (currentItem.getAdType()== 3){
                        return 83;
                    }
                }
            }else if (mDataset.get(position) instanceof AdInteraction){
                AdInteraction currentItem = (AdInteraction) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.getAdType() == 1) {
                        return 2101;
                    } else if (currentItem.getAdType() == 2) {
                        return 2102;
                    } else if (currentItem.getAdType() == 3) {
                        return 2103;
                    }
                }else {
                    if (currentItem.getAdType() == 1) {
                        return 101;
                    } else if (currentItem.getAdType() == 2) {
                        return 102;
                    } else if (currentItem.getAdType() == 3) {
                        return 103;
                    }
                }
            }
            else if (mDataset.get(position) instanceof ZyAd) {
                return 4;
            }
            else if (mDataset.get(position) instanceof ZhanWei) {
                // ZhanWei entries return 88 and get a row with no binding.
                return 88;
            }else if (mDataset.get(position) instanceof GdtExpressAd){
                return 257;
            }else if (mDataset.get(position) instanceof KsFeedAdHolder){
                return 259;
            }else if (mDataset.get(position) instanceof ExpressAdWrapper) {
                return 69;
            }else if (mDataset.get(position) instanceof ZadFeedAdItem) {
                return 70;
            }
        }
        // The final fallback for any entry not matched above, including entities whose branch
        // returns nothing and ad types outside the listed values.
        return 88;
    }
    
     /**
      * Logs each call, then returns the default id; no stable ids are set up here.
      */
     @Override
    public long getItemId(int position) {
        // Logged on every call under the tag "test".
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }

    /**
     * 条目的动作回调
     *
     * @param listener
     */
    public void setListener(FeedActionListener listener) {
        // May be replaced at any time, or set to null; each call site checks for null when the
        // event happens, not when the row is bound.
        this.listener = listener;
    }

    /**
     * Shows the text and hides the image when the image view exists; a null image view is allowed.
     */
    public void showTextHideImage(ImageView imageView, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    
    /**
     * 替换指定位置的数据
     */
    public void replaceItemAt(int position, Object cb) {
        // Logs each call at error level under the tag "info".
        Logger.errorWithTag("info", "智能推荐广告=================addADData" + position);
        // A position at or past the end of the list is ignored.
        if (mDataset == null || mDataset.size() <= position)
            return;
        // notifyItemChanged makes RecyclerView bind this position again, so a new ad placed here
        // is bound and reported shown as usual.
        mDataset.set(position, cb);
        notifyItemChanged(position);
    }

    /**
     * 在指定位置插入数据
     */
    public void insertItems(int position, List<Object> list) {
        // Inserting at position == size appends; a position past the end is ignored. Only mDataset
        // changes and no notify call is made, so the caller must notify RecyclerView of the
        // inserted range before the next layout.
        if (mDataset == null)
            return;
        if (position > mDataset.size())
            return;
        mDataset.addAll(position, list);
    }

    private void bindAdText(ZadFeedDataAdBean itemData, TextView titleView, TextView descView) {
        // An empty title or description hides its view, and a non-empty one makes it visible
        // again, since the holder may be recycled from a row that had it hidden.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(itemData.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemData.getDescription())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(itemData.getDescription());
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    // 不做处理
    private void updateTextView(TextView textView) {}



    /**
     * Puts the view made by the bean's entry element into the holder's container. A tap on that
     * view opens KSSmallVideoActivity with the bean's id as "posId".
     */
    private void addEntryView(KsEntryViewHolder container, final KSEnterBean entryBean) {


        KsEntryElement entryElemet = entryBean.getEntryElemet();
        // Without an entry element nothing is added, and the container keeps whatever children it
        // already had.
        if (entryElemet != null) {
            View entryView = entryElemet.getEntryView(mContext, new KsEntryElement.OnFeedClickListener() {
                @Override
                public void handleFeedClick(int pos, int clickType, View boxButton) {
                    Logger.errorWithTag("info", "onEntryLoad: ==========================handleFeedClick");
                    // The activity is started from mContext, the context given to the constructor.
                    Intent intent = new Intent(mContext, KSSmallVideoActivity.class);
                    intent.putExtra("posId", entryBean.getId());
                    mContext.startActivity(intent);
                }
            });


            // Full width and content height, set on the entry view before it joins the container.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (entryView != null) {
                entryView.setLayoutParams(layoutParams);
                // Earlier children are removed first, so a recycled row never shows two entry
                // views.
                if (container.containerView.getChildCount() > 0) {
                    container.containerView.removeAllViews();
                }

                // A view cannot be added while it still has a parent, so the entry view is first
                // removed from any container that holds it.
                if (entryView.getParent() != null) {
                    ((ViewGroup)entryView.getParent()).removeView(entryView);
                }
                container.containerView.addView(entryView);
            }

        }
    }

}
