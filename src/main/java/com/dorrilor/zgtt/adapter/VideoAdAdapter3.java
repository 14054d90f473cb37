package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.ajl;
import com.bytedance.bdtracker.ajn;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alf;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.alj;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alp;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for a video detail list that mixes a header, related videos, comment rows, placeholders,
 * banners and ad items in one list of Object. Each row's view type comes only from the runtime
 * class of its list entry.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdActionListener {
        void onAdItemClick(int p0, int p1, String p2, String p3, int p4);
    }

    private AdActionListener listener;
    private ame adCallback;
    private final String TAG = "V2VideoAdapter";
    /**
     * These constants are compile-time constants, so they can serve as case labels in
     * onCreateViewHolder. Making one non-final, or giving it a non-constant value, breaks that
     * switch. Two labels with the same value will not compile.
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

    private final int skExpressViewType = 259;

    private final int adSmallViewType121 = 121;
    private final int adThreeViewType122 = 122;
    private final int adBigViewType123 = 123;

    private final int hotSeeRedPackageListViewType = 888;

    private final int sdkExpressViewType = 151;

    private IJkdCustomMediaController mediaController = null;
    private alp headerViewHolder = null;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private int time = 0;
    private int tickCount = 0;
    private Context context;
    private List<Object> list;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference and read directly on every call. Edits made to it elsewhere
     * show up here, and RecyclerView needs the matching notify call for each one.
     */
    public VideoAdAdapter3(Context context, List<Object> list, IJkdCustomMediaController mediaController) {
        this.context = context;
        this.list = list;
        this.mediaController = mediaController;
        inflater = LayoutInflater.from(context);
    }

    public void setAdCallback(ame adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * The order of checks is by class. Anything unmatched ends at the placeholder type, as does a
     * matched class whose sub-value has no branch. For example, a V2NativeAdapterEntity with
     * layout type 4 or 5 falls through to zhanWeiViewType.
     */
    @Override
    public int getItemViewType(int position) {
        // Position must be within 0..list.size()-1, or List.get throws.
        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return headerViewType;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            // getItem_type() must not return null here, because equals is called on it. Only the
            // exact string "video_minishare" selects the mini-share row; every other value is a
            // normal video row.
            if (((NativeVideoDetailResponseEntity.RelateBean) list.get(position)).getItem_type().equals("video_minishare")){
                return miniShareViewType;
            }
            return videoViewType;
        } else if (list.get(position) instanceof ZhanWei) {
            return zhanWeiViewType;
        } else if (list.get(position) instanceof V2NativeAdapterEntity) {
            V2NativeAdapterEntity t = (V2NativeAdapterEntity) list.get(position);
            // Layout types 0 and 2 both give the comment title row.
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
        } else if (list.get(position) instanceof atw) {
            atw item = (atw) list.get(position);
            // For this class, EY() values 1 and 4 both give the big layout. Any other value falls
            // through to the placeholder type.
            if (item.EY() == 1) {
                return adBigViewTypeThirteen;
            } else if (item.EY() == 3) {
                return adThreeViewTypeTwelve;
            } else if (item.EY() == 2) {
                return adSmallViewTypeEleven;
            } else if (item.EY() == 4) {
                return adBigViewTypeThirteen;
            }
        } else if (list.get(position) instanceof atv) {
            atv item = (atv) list.get(position);
            if (item.EY() == 1) {
                return adBigViewTypeSeventeen;
            } else if (item.EY() == 3) {
                return adThreeViewTypeSixteen;
            } else if (item.EY() == 2) {
                return adSmallViewTypeFifteen;
            }
        } else if (list.get(position) instanceof atz) {
            // This is the only ad class whose EY() value 4 gives the ad video row instead of a big
            // one.
            atz item = (atz) list.get(position);
            if (item.EY() == 1) {
                return adBigViewTypeTwenty;
            } else if (item.EY() == 3) {
                return adThreeViewTypeNineteen;
            } else if (item.EY() == 2) {
                return adSmallViewTypeEighteen;
            }else if (item.EY() == 4) {
                return adVideoViewType;
            }
        } else if (list.get(position) instanceof aty) {
            aty item = (aty) list.get(position);
            if (item.EY() == 1) {
                return adBigViewTypeTwentyThree;
            } else if (item.EY() == 3) {
                return adThreeViewTypeTwentyTwo;
            } else if (item.EY() == 2) {
                return adSmallViewTypeTwentyOne;
            }
        } else if (list.get(position) instanceof att) {
            att item = (att) list.get(position);
            if (item.EY() == 1) {
                return adBigViewTypeTwentyNine;
            } else if (item.EY() == 3) {
                return adThreeViewTypeTwentyEight;
            } else if (item.EY() == 2) {
                return adSmallViewTypeTwentySeven;
            }
        }else if (list.get(position) instanceof atx) {
            atx item = (atx) list.get(position);
            if (item.EY() == 1) {
                return adBigViewTypeSix03;
            } else if (item.EY() == 3) {
                return adThreeViewTypeSix02;
            } else if (item.EY() == 2) {
                return adSmallViewTypeSix01;
            }
        }else if (list.get(position) instanceof BannnerBean) {
            return bannerViewType;
        }else if (list.get(position) instanceof auf) {
            return gdtExpressViewType;
        }else if (list.get(position) instanceof auh) {
            return skExpressViewType;
        }else if (list.get(position) instanceof auk) {
            return hotSeeRedPackageViewType;
        }else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            return hotSeeRedPackageListViewType;
        }
        // This is the fallback for any entry not handled above, including ZhanWei itself.
        return zhanWeiViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // zhanWeiViewType (5) has no case of its own here. Placeholder rows and every unlisted
        // type therefore reach the default branch.
        switch (viewType) {
            case headerViewType:
                // attachToRoot is false because RecyclerView attaches the item view itself. The
                // parent is still passed so the root layout params are read.
                return new alp(inflater.inflate(R.layout.item_v2_native_video_header_layout, parent, false));
            case videoViewType:
                return new alj(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            case commentViewType:
                return new ald(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case commentTitleViewType:
                return new alq(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            case noCommentViewType:
                return new alk(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));

            case adThreeViewTypeTwelve:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adSmallViewTypeEleven:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adBigViewTypeThirteen:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adBigViewTypeFourteen:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeFifteen:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeSixteen:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeSeventeen:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeEighteen:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));

            case adThreeViewTypeNineteen:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwenty:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adVideoViewType:
                return new ajg(inflater.inflate(R.layout.item_list_ad_video_layout, parent, false));

            case adSmallViewTypeTwentyOne:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyTwo:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentyThree:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeTwentyFour:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyFive:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentySix:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adSmallViewTypeTwentySeven:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyEight:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentyNine:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adSmallViewTypeThirty:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeThirtyOne:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeThirtyTwo:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case commentLookMoreViewType:
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case commentLookMoreYzViewType:
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));

            case adSmallViewTypeSix01:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeSix02:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeSix03:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case bannerViewType:
                return new alf(inflater.inflate(R.layout.item_native_video_banner_new, parent, false));
            case gdtExpressViewType:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case skExpressViewType:
                return new aiw(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case adSmallViewType121:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewType122:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewType123:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case hotSeeRedPackageViewType:
                return new ajb(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            case hotSeeRedPackageListViewType:
                return new akf(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            // The mini-share row reuses the normal video holder and layout. Only its view type
            // differs, which keeps the two in separate pools.
            case miniShareViewType:
                return new alj(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));

            case sdkExpressViewType:
                return new ajl(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));

            // Bare numbers mirror the small/three/big trio used by the named ad types, in the
            // order big, three, small. They must not collide with any named constant above.
            case 400:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case 401:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case 402:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case 405:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // Any view type without a case gets this holder, so onCreateViewHolder never returns
            // null.
            default:
                return new ajn(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }

    }

}
