package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.bytedance.bdtracker.aii;
import com.bytedance.bdtracker.aij;
import com.bytedance.bdtracker.aik;
import com.bytedance.bdtracker.ail;
import com.bytedance.bdtracker.aim;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aip;
import com.bytedance.bdtracker.aiq;
import com.bytedance.bdtracker.air;
import com.bytedance.bdtracker.ais;
import com.bytedance.bdtracker.ait;
import com.bytedance.bdtracker.aiu;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.ajc;
import com.bytedance.bdtracker.ajd;
import com.bytedance.bdtracker.aje;
import com.bytedance.bdtracker.ajf;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.ajh;
import com.bytedance.bdtracker.aji;
import com.bytedance.bdtracker.ajj;
import com.bytedance.bdtracker.ajk;
import com.bytedance.bdtracker.ajl;
import com.bytedance.bdtracker.ajm;
import com.bytedance.bdtracker.ajn;
import com.bytedance.bdtracker.ajo;
import com.bytedance.bdtracker.ajp;
import com.bytedance.bdtracker.ajq;
import com.bytedance.bdtracker.ajs;
import com.bytedance.bdtracker.aju;
import com.bytedance.bdtracker.ajv;
import com.bytedance.bdtracker.ajw;
import com.bytedance.bdtracker.akb;
import com.bytedance.bdtracker.ako;
import com.bytedance.bdtracker.akx;
import com.bytedance.bdtracker.all;
import com.bytedance.bdtracker.alm;
import com.bytedance.bdtracker.aln;
import com.bytedance.bdtracker.alr;
import com.bytedance.bdtracker.alt;
import com.bytedance.bdtracker.alu;
import com.bytedance.bdtracker.alx;
import com.bytedance.bdtracker.alz;
import com.bytedance.bdtracker.ama;
import com.bytedance.bdtracker.amb;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.aub;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.bytedance.bdtracker.aun;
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


    /**
     * View type values. They only need to be unique, not ordered or grouped, and many types share
     * a holder class and layout. Each constant here is a compile-time constant, which is what lets
     * it serve as a case label in onCreateViewHolder.
     */
    private final int TYPE_PLACEHOLDER=1;
    private final int TYPE_ARTICLE_RIGHT_ONE = 11;
    private final int TYPE_ARTICLE_RIGHT_TWO = 12;
    private final int TYPE_ARTICLE_THREE_IMAGES = 13;

    private final int TYPE_ARTICLE_SPARE = 14;
    private final int TYPE_ARTICLE_NULL = 16;
    private final int TYPE_ARTICLE_RIGHT_THREE = 15;


    private final int TYPE_GJ_LIST = 111;
    private final int TYPE_REWARD_VIDEO = 112;


    private final int TYPE_MINI_VIDEO_RIGHT = 150;


    private final int TYPE_GDT_EXPRESS_B  = 151;
    private final int TYPE_GDT_EXPRESS_C  = 152;
    private final int TYPE_GDT_EXPRESS_D  = 153;
    private final int TYPE_GDT_EXPRESS_E  = 154;
    private final int TYPE_GDT_EXPRESS_F  = 155;
    private final int TYPE_GDT_EXPRESS_G  = 156;



    private final int CATEGORY_VIDEO = 2;
    private final int TYPE_VIDEO_RECOMMEND = 21;
    private final int TYPE_VIDEO_RIGHT = 22;
    private final int TYPE_VIDEO_THREE = 23;


    private final int TYPE_ARTICLE_LEFT = 3;



    private final int TYPE_AD_ZY = 4;
    private final int TYPE_AD_BIG_A = 41;
    private final int TYPE_AD_ZY_B = 42;
    private final int TYPE_AD_THREE_A = 43;


    private final int TYPE_AD_GENERIC = 5;




    private final int TYPE_TOUTIAO_AD = 6;

    private final int TYPE_AD_BIG_D = 61;
    private final int TYPE_AD_SMALL_D = 62;
    private final int TYPE_AD_THREE_D = 63;

    private final int TYPE_AD_BIG_E = 64;
    private final int TYPE_AD_SMALL_E = 65;
    private final int TYPE_AD_THREE_E = 66;

    private final int TYPE_AD_VIDEO = 67;

    private final int TYPE_AD_VIDEO_AR = 68;

    private final int TYPE_EXPRESS_SDK = 69;

    private final int TYPE_ZM_AD = 70;


    private final int TYPE_AD_BIG_H = 161;


    private final int ttApiBigType1 = 51;
    private final int ttApiBigType2 = 52;
    private final int ttApiThreeType3 = 53;


    private final int TYPE_GDT_EXPRESS_A = 257;
    private final int TYPE_SK_EXPRESS = 259;


    private final int TYPE_GDT_VIDEO_A = 251;
    private final int TYPE_GDT_VIDEO_B = 252;
    private final int TYPE_GDT_VIDEO_C = 253;
    private final int gdtSdkBigType1 = 54;
    private final int gdtSdkBigType2 = 55;
    private final int gdtSdkThreeType3 = 56;

    private final int TYPE_GDT_VIDEO_D = 254;
    private final int TYPE_GDT_VIDEO_E = 255;
    private final int TYPE_GDT_VIDEO_F = 256;


    private final int TYPE_VIDEO_AD_A = 261;
    private final int TYPE_VIDEO_AD_B = 262;
    private final int TYPE_VIDEO_AD_C = 263;

    private final int TYPE_NATIVE_VIDEO_A = 264;
    private final int TYPE_NATIVE_VIDEO_B = 265;
    private final int TYPE_NATIVE_VIDEO_C = 266;
    private final int TYPE_ARTICLE_VIDEO_AD = 267;

    private final int TYPE_ARTICLE_VIDEO_LIST_AD = 268;

    private final int baiduSdkBigType1 = 81;
    private final int baiduSdkBigType2 = 82;
    private final int baiduSdkThreeType3 = 83;

    private final int TYPE_VIDEO_LIST_AD_A = 281;
    private final int TYPE_VIDEO_LIST_AD_B = 282;
    private final int TYPE_VIDEO_LIST_AD_C = 283;



    private final int TYPE_AD_BIG_G = 101;
    private final int TYPE_AD_SMALL_G = 102;
    private final int TYPE_AD_THREE_G = 103;

    private final int TYPE_AD_BIG_I = 2101;
    private final int TYPE_AD_SMALL_I = 2102;
    private final int TYPE_AD_THREE_I = 2103;



    private final int TYPE_CHOICENESS = 111111;
    private final int TYPE_CHOICENESS_HEADER = 222222;

    private boolean mItemShown = false;
    private boolean mShowBadge = false;
    /**
     * Formats a date as eight digits, year then month then day, with no separators.
     * SimpleDateFormat is not thread-safe, so this shared instance should only be used from the
     * thread that binds items.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    private Context mContext;
    /**
     * The adapter keeps the caller's lists rather than copies. Changes the caller makes show up
     * once RecyclerView is notified, and both lists must stay non-null while the adapter is
     * attached.
     */
    private ArrayList<Object> mDataset;
    private ArrayList<NewArticleEntity> mArticles;
    private LayoutInflater inflater;
    private Animation mAdAnimation;

    private String mChannelName; // 频道名称
    //用于接收列表view产生的回调方法

    private FeedActionListener listener;
    private boolean enabled;

    /**
     * Callbacks from feed items to the host screen. Positions are adapter positions at the time of
     * the event (adapter positions in mDataset).
     */
    public interface FeedActionListener {
        void onItemClick(View itemView, int position);
        void onTagClick(String nid, int templete);
        void onChannelClick(String channel, int position);
        void onUrlOpen(String url);

        void onItemReport(int action, int index, String channel_name, String nid, int templete);

        void onAdShow(String channel, String url);

        void onAdClick(String channel, String url, String title, int index);

        void onAdClose(String channel, String url);

        void onItemButtonClick(View clickView, int position);

        void onArticleClick(View itemView, int position, NewArticleEntity item);
    }


    /**
     * The inflater and ad animation come from the given context, so it must be usable for resource
     * and layout loading. The animation is loaded once and shared by all ad items of this adapter.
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
     * Maps a view type to a new holder with its layout. Every case label must be unique, so any
     * new type constant or literal must avoid all values already used, including the bare literals
     * 9, 88, 99 and 221 to 223. A repeated value fails to compile. Every layout is inflated with
     * attachToRoot false, because RecyclerView adds the item view to the list itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewholder;
        switch (type){

            case TYPE_ARTICLE_LEFT:   // normal news list item - left image
                viewholder = new ajk(inflater.
                        inflate(R.layout.item_artical_left_layout, viewGroup, false));
                break;
            case TYPE_ARTICLE_RIGHT_ONE:    // normal news list item - right image
                viewholder = new aju(inflater.
                        inflate(R.layout.item_artical_right_layout, viewGroup, false));
                break;
            // The three right-image article types share one holder class and layout. They are
            // distinct types only so the binding side can tell them apart.
            case TYPE_ARTICLE_RIGHT_TWO:   // normal news list item - right image
                             viewholder = new aju(inflater.
                                     inflate(R.layout.item_artical_right_layout, viewGroup, false));
                             break;
            case TYPE_ARTICLE_RIGHT_THREE:    // 正常新闻列表PLUS,右侧图
                viewholder = new aju(inflater.
                        inflate(R.layout.item_artical_right_layout, viewGroup, false));
                break;

            case TYPE_ARTICLE_NULL:   // 假数据，占位用的，没有视图的
                viewholder = new ajv(inflater.
                        inflate(R.layout.item_artical_null_layout, viewGroup, false));
                break;

            case TYPE_ARTICLE_THREE_IMAGES:   // List of Normal News - Three Pictures
                viewholder = new ajw(inflater.
                        inflate(R.layout.item_artical_three_layout, viewGroup, false));
                break;


            case CATEGORY_VIDEO:   // Video List
                viewholder = new alu(inflater.
                        inflate(R.layout.item_video_listview_layout,viewGroup,false));
                break;

            case TYPE_MINI_VIDEO_RIGHT:   // side mini video
                viewholder = new akx(inflater.
                        inflate(R.layout.item_mini_video_right_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_RECOMMEND: // Recommended videos
                viewholder = new alz(inflater.
                        inflate(R.layout.item_tuijian_video_list_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_RIGHT:  // Video - Right picture type news items
                viewholder = new ama(inflater.
                        inflate(R.layout.item_video_right_layout,viewGroup,false));
                break;

            case TYPE_VIDEO_THREE: // Video - Three pictures of news items
                viewholder = new amb(inflater.
                        inflate(R.layout.item_video_three_layout,viewGroup,false));
                break;

            case TYPE_ZM_AD:
                viewholder = new ajm(inflater.
                        inflate(R.layout.item_zm_ad_data,viewGroup,false));
                break;

            case TYPE_AD_ZY:
                viewholder = new ajq(inflater.
                        inflate(R.layout.item_artical_list_ad_zy_layout,viewGroup,false));
                break;

            case TYPE_AD_GENERIC: // generic ad
                viewholder = new ajc(inflater.
                        inflate(R.layout.recycler_list_item_advert_tongyong,viewGroup,false));
                break;

            case TYPE_TOUTIAO_AD: // Toutiao ad
                viewholder = new ajh(inflater.
                        inflate(R.layout.recycler_list_item_advert_toutiao,viewGroup,false));
                break;

            case TYPE_AD_BIG_A:
                viewholder = new ajo(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;

            // Built exactly like TYPE_AD_ZY.
            case TYPE_AD_ZY_B:
                viewholder = new ajq(inflater.
                        inflate(R.layout.item_artical_list_ad_zy_layout,viewGroup,false));
                break;


            case TYPE_AD_THREE_A:
                viewholder = new ajp(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            // Same big-ad layout as TYPE_AD_BIG_A but a different holder class.
            case TYPE_AD_BIG_H:
                viewholder = new aji(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;

            // The ttApi and gdtSdk big, small and three-image types map to the same three holder
            // classes and layouts. Only the type number differs.
            case ttApiBigType1:
                viewholder = new aim(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case ttApiBigType2:
                viewholder = new aip(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case ttApiThreeType3:
                viewholder = new aiq(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case TYPE_GDT_EXPRESS_A: // GDT SDK express ad
                viewholder = new aio(inflater.
                        inflate(R.layout.item_gdt_sdk_express_layout,viewGroup,false));
                break;
            case TYPE_SK_EXPRESS: // SK SDK express ad
                viewholder = new aiw(inflater.
                        inflate(R.layout.item_sk_sdk_express_layout,viewGroup,false));
                break;
            // B to G share one holder, while TYPE_GDT_EXPRESS_A above uses another holder class
            // with the same layout.
            case TYPE_GDT_EXPRESS_B: // GDT SDK express ad
            case TYPE_GDT_EXPRESS_C:
            case TYPE_GDT_EXPRESS_D:
            case TYPE_GDT_EXPRESS_E:
            case TYPE_GDT_EXPRESS_F:
            case TYPE_GDT_EXPRESS_G:
                viewholder = new ajl(inflater.
                        inflate(R.layout.item_gdt_sdk_express_layout,viewGroup,false));
                break;

            case gdtSdkBigType1:
                viewholder = new aim(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case gdtSdkBigType2:
                viewholder = new aip(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case gdtSdkThreeType3:
                viewholder = new aiq(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;


            // Six GDT video types collapse into one holder and layout.
            case TYPE_GDT_VIDEO_A: // GDT native video ad
            case TYPE_GDT_VIDEO_B:
            case TYPE_GDT_VIDEO_C:
            case TYPE_GDT_VIDEO_D:
            case TYPE_GDT_VIDEO_E:
            case TYPE_GDT_VIDEO_F:
                viewholder = new alt(inflater.
                        inflate(R.layout.item_gdt_native_ad_video_list_layout,viewGroup,false));
                break;

            // Shares its layout with the video list ad types below but builds a different holder
            // class, so switching a type between these groups changes binding, not appearance.
            case TYPE_VIDEO_AD_A: // video list ad
            case TYPE_VIDEO_AD_B:
            case TYPE_VIDEO_AD_C:
                viewholder = new alx(inflater.
                        inflate(R.layout.item_video_list_ad_layout,viewGroup,false));
                break;

            // Native video types reuse the holder and layout of the GDT video types above.
            case TYPE_NATIVE_VIDEO_A: // native video ad
            case TYPE_NATIVE_VIDEO_B:
            case TYPE_NATIVE_VIDEO_C:
                viewholder = new alt(inflater.
                        inflate(R.layout.item_gdt_native_ad_video_list_layout,viewGroup,false));
                break;
            case TYPE_VIDEO_LIST_AD_A: // Video List - Video Advertising
            case TYPE_VIDEO_LIST_AD_B:
            case TYPE_VIDEO_LIST_AD_C:
                viewholder =  new alr(inflater.
                        inflate(R.layout.item_video_list_ad_layout,viewGroup,false));
                break;
            case TYPE_AD_BIG_G:
                viewholder = new ais(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_G:
                viewholder = new ait(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_G:
                viewholder = new aiu(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case baiduSdkBigType1:
                viewholder = new aii(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case baiduSdkBigType2:
                viewholder = new aij(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case baiduSdkThreeType3:
                viewholder = new aik(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            case TYPE_AD_BIG_D:
                viewholder = new ajd(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_D:
                viewholder = new aje(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_D:
                viewholder = new ajf(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;

            // The E group reuses the D group's holders and layouts one for one.
            case TYPE_AD_BIG_E:
                viewholder = new ajd(inflater.
                        inflate(R.layout.item_artical_list_ad_big_layout,viewGroup,false));
                break;
            case TYPE_AD_SMALL_E:
                viewholder = new aje(inflater.
                        inflate(R.layout.item_artical_list_ad_small_layout,viewGroup,false));
                break;
            case TYPE_AD_THREE_E:
                viewholder = new ajf(inflater.
                        inflate(R.layout.item_artical_list_ad_three_layout,viewGroup,false));
                break;
            case TYPE_AD_VIDEO: // video advertising
                viewholder = new air(inflater.
                        inflate(R.layout.item_artical_list_ad_video,viewGroup,false));
                break;
            case TYPE_AD_VIDEO_AR:
                viewholder = new ajg(inflater.
                        inflate(R.layout.item_list_ad_video_ar_layout,viewGroup,false));
                break;
            case TYPE_EXPRESS_SDK: // TT SDK express ad
                viewholder =  new ajb(inflater.
                        inflate(R.layout.item_tt_sdk_express_layout,viewGroup,false));
                break;

            case TYPE_ARTICLE_VIDEO_LIST_AD: // Article List Page Video Advertisements
                viewholder = new ajj(inflater.
                        inflate(R.layout.item_artical_list_ad_video_layout,viewGroup,false));
                break;

            // The selected item and its header share one holder class but inflate different
            // layouts, so the holder must work with either view tree.
            case TYPE_CHOICENESS: // Selected
                viewholder = new ail(inflater.
                        inflate(R.layout.item_artical_choiceness_layout,viewGroup,false));
                break;
            case TYPE_CHOICENESS_HEADER:  // Select Header
                viewholder = new ail(inflater.
                        inflate(R.layout.item_choiceness_header_layout,viewGroup,false));
                break;

            case 88: // default item without layout
                viewholder = new ajn(inflater.
                        inflate(R.layout.item_defualt_nolayout,viewGroup,false));
                break;
            case TYPE_REWARD_VIDEO: // reward video
                viewholder = new all(inflater.
                        inflate(R.layout.item_reward_video_layout,viewGroup,false));
                break;
            case TYPE_GJ_LIST:
                viewholder = new akb(inflater.
                        inflate(R.layout.item_gj_list_layout,viewGroup,false));
                break;

            case 99: // read-position mark
                viewholder = new ajs(inflater.
                        inflate(R.layout.item_artical_up_read_mark_layout,viewGroup,false));
                break;

            // Footer type 9 has no named constant; whatever reports item types must return exactly
            // 9 for the footer row.
            case 9: // footer of the article list
                viewholder = new FootViewHolder(inflater.inflate(R.layout.item_foot, viewGroup, false));
                break;

            // 221, 222 and 223 are bare literals with no named constant, so a new constant must
            // not take these values.
            case 223: //（新闻列表Plus） Kuaishou entry
                viewholder = new ako(inflater.inflate(R.layout.item_kuaishou_enter, viewGroup, false));
                break;
            case 221: //（新闻列表Plus） top activity
                viewholder = new alm(inflater.inflate(R.layout.item_top_activity, viewGroup, false));
                break;

            case 222: //（新闻列表Plus） top notice
                viewholder = new aln(inflater.inflate(R.layout.item_top_notice, viewGroup, false));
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

    @Override
    public int getItemCount() {
        // Ad objects and placeholder objects each take one row, so they are counted the same as
        // articles.
        return mDataset.size();
    }
    
    //根据不同的情况生成不同样式的布局
    @Override
    public int getItemViewType(int position) {
        // NewArticleEntity rows are chosen first by item_type and then by image_model. Both must
        // be non-null for article and video rows, since equals is called on them directly.
        if (mDataset.get(position) instanceof NewArticleEntity) {
            NewArticleEntity itemBean = ((NewArticleEntity) mDataset.get(position));
            if (itemBean.getItem_type().equals("article")) {
                // Worked example: an article with image_model "2" gives 12, and a baidu item with
                // content_type "news" and image_model "2" also gives 12, so both use the same
                // layout.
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
                // A baidu item whose content_type is null or not news, image or video matches no
                // branch and falls through to the final 88.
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
                // Unknown item types share code 88 with ZhanWei rows and any unmatched object.
                return 88;
            }
        } else {
            if (mDataset.get(position) instanceof KSEnterBean) {
                return 223;
            } else if (mDataset.get(position) instanceof atv) {
                atv currentItem = (atv) mDataset.get(position);

                // mChannelName must be non-null whenever one of these objects is in the list.
                // Channel "99" moves each family to its own code range, for example 51 becomes 251
                // and 101 becomes 2101, so that channel can inflate different layouts for the same
                // object type.
                if(mChannelName.equals("99")){
                    // An EY() value outside the listed cases matches no branch and falls through
                    // to 88.
                    if (currentItem.EY()== 1){
                        return 251;
                    }else if (currentItem.EY()== 2){
                        return 252;
                    }else if (currentItem.EY()== 3){
                        return 253;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 51;
                    }else if (currentItem.EY()== 2){
                        return 52;
                    }else if (currentItem.EY()== 3){
                        return 53;
                    }
                }
            } else if (mDataset.get(position) instanceof atw) {
                atw currentItem = (atw) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY()== 1){
                        return 254;
                    }else if (currentItem.EY()== 2){
                        return 255;
                    }else if (currentItem.EY()== 3){
                        return 256;
                    }else if (currentItem.EY()== 4){
                        // This family and the atz family also accept EY() == 4, giving 267/67 and
                        // 268/68.
                        return 267;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 54;
                    }else if (currentItem.EY()== 2){
                        return 55;
                    }else if (currentItem.EY()== 3){
                        return 56;
                    }else if (currentItem.EY()== 4){
                        return 67;
                    }
                }
            }else if (mDataset.get(position) instanceof aua){
                aua currentItem = (aua) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 154;
                    } else if (currentItem.EY() == 2) {
                        return 155;
                    } else if (currentItem.EY() == 3) {
                        return 156;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 151;
                    } else if (currentItem.EY() == 2) {
                        return 152;
                    } else if (currentItem.EY() == 3) {
                        return 153;
                    }
                }
            }else if (mDataset.get(position) instanceof aty){
                aty currentItem = (aty) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 261;
                    } else if (currentItem.EY() == 2) {
                        return 262;
                    } else if (currentItem.EY() == 3) {
                        return 263;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 61;
                    } else if (currentItem.EY() == 2) {
                        return 62;
                    } else if (currentItem.EY() == 3) {
                        return 63;
                    }
                }

            }else if (mDataset.get(position) instanceof atz){
                atz currentItem = (atz) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 264;
                    } else if (currentItem.EY() == 2) {
                        return 265;
                    } else if (currentItem.EY() == 3) {
                        return 266;
                    }else if (currentItem.EY() == 4) {
                        return 268;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 64;
                    } else if (currentItem.EY() == 2) {
                        return 65;
                    } else if (currentItem.EY() == 3) {
                        return 66;
                    }else if (currentItem.EY() == 4) {
                        return 68;
                    }
                }
            }else if (mDataset.get(position) instanceof att) {
                att currentItem = (att) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY()== 1){
                        return 281;
                    }else if (currentItem.EY()== 2){
                        return 282;
                    }else if (currentItem.EY()== 3){
                        return 283;
                    }
                }else {
                    if (currentItem.EY()== 1){
                        return 81;
                    }else if (currentItem.EY()== 2){
                        return 82;
                    }else if (currentItem.EY()== 3){
                        return 83;
                    }
                }
            }else if (mDataset.get(position) instanceof atx){
                atx currentItem = (atx) mDataset.get(position);
                if(mChannelName.equals("99")){
                    if (currentItem.EY() == 1) {
                        return 2101;
                    } else if (currentItem.EY() == 2) {
                        return 2102;
                    } else if (currentItem.EY() == 3) {
                        return 2103;
                    }
                }else {
                    if (currentItem.EY() == 1) {
                        return 101;
                    } else if (currentItem.EY() == 2) {
                        return 102;
                    } else if (currentItem.EY() == 3) {
                        return 103;
                    }
                }
            }
            else if (mDataset.get(position) instanceof aub) {
                return 4;
            }
            else if (mDataset.get(position) instanceof ZhanWei) {
                return 88;
            }else if (mDataset.get(position) instanceof auf){
                return 257;
            }else if (mDataset.get(position) instanceof auh){
                return 259;
            }else if (mDataset.get(position) instanceof auk) {
                return 69;
            }else if (mDataset.get(position) instanceof aun) {
                return 70;
            }
        }
        // Fallback for any object or sub-case not matched above.
        return 88;
    }
    
     @Override
    public long getItemId(int position) {
        // Logs the call and returns the base adapter's id unchanged.
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }

    /**
     * 条目的动作回调
     *
     * @param listener
     */
    public void setListener(FeedActionListener listener) {
        this.listener = listener;
    }

    /**
     * textView must be non-null; imageView may be null and is then ignored.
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
        Logger.errorWithTag("info", "智能推荐广告=================addADData" + position);
        // Positions at or past the end are ignored instead of growing the list.
        if (mDataset == null || mDataset.size() <= position)
            return;
        mDataset.set(position, cb);
        // Only the replaced row is rebound; the other rows are left as they are.
        notifyItemChanged(position);
    }

    /**
     * 在指定位置插入数据
     */
    public void insertItems(int position, List<Object> list) {
        if (mDataset == null)
            return;
        // position equal to size appends at the end; anything larger is ignored.
        if (position > mDataset.size())
            return;
        // No notify call is made here, so the caller must issue the matching insert notification
        // before RecyclerView lays out again.
        mDataset.addAll(position, list);
    }

    private void bindAdText(ZadFeedDataAdBean itemData, TextView titleView, TextView descView) {
        // TextUtils.isEmpty treats null and "" alike, so a missing title or description hides its
        // view. Showing again is explicit as well, because recycled views can still carry GONE
        // from an earlier bind.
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



    private void addEntryView(ako container, final KSEnterBean entryBean) {


        KsEntryElement entryElemet = entryBean.getEntryElemet();
        // With no entry element the container is left untouched and keeps whatever it held before.
        if (entryElemet != null) {
            View entryView = entryElemet.getEntryView(mContext, new KsEntryElement.OnFeedClickListener() {
                @Override
                public void handleFeedClick(int pos, int clickType, View boxButton) {
                    Logger.errorWithTag("info", "onEntryLoad: ==========================handleFeedClick");
                    // A tap on the entry opens the small-video screen for this bean's id, passed
                    // as the "posId" extra.
                    Intent intent = new Intent(mContext, KSSmallVideoActivity.class);
                    intent.putExtra("posId", entryBean.getId());
                    mContext.startActivity(intent);
                }
            });


            // Full width, height wrapped to the entry's own content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            entryView.setLayoutParams(layoutParams);

            if (entryView != null) {
                // Holders are recycled, so the old entry view is cleared first to avoid stacking
                // several entries in one row.
                if (container.bbf.getChildCount() > 0) {
                    container.bbf.removeAllViews();
                }

                // A View can have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere, so it is detached first.
                if (entryView.getParent() != null) {
                    ((ViewGroup)entryView.getParent()).removeView(entryView);
                }
                container.bbf.addView(entryView);
            }

        }
    }

}
