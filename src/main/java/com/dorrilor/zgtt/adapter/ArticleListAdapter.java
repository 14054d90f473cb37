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

/**
 * RecyclerView adapter for a mixed feed of articles, videos, ads and special rows. Each row kind
 * is chosen by an integer view type, and the holder class for that type does the binding.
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

    private FeedActionListener listener;

    /**
     * Callbacks from feed items to the host screen. Positions are adapter positions at the time of
     * the event.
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
     * inflated.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

}
