package com.dorrilor.zgtt.adapter;

import android.app.Activity;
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
import com.bytedance.bdtracker.ake;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.akj;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.alj;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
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
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import java.util.List;

/**
 * Mixed-content list for the video detail page: header, related videos, comments, banners, red
 * packets and several ad kinds. Every row's view type is chosen from the runtime class of its
 * element. The TYPE_ values act as RecyclerView pool keys and must be unique; 150 and 151 sit
 * apart from the 11 to 35 ad range for this reason.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "V2VideoAdapter";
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
    private final int TYPE_BANNER = 44;
    private final int TYPE_AD_SMALL_601 = 601;
    private final int TYPE_AD_THREE_602 = 602;
    private final int TYPE_AD_BIG_603 = 603;
    private final int TYPE_GDT_EXPRESS = 257;
    private final int TYPE_TT_EXPRESS = 258;
    private final int TYPE_SK_EXPRESS = 259;
    private final int TYPE_AD_SMALL_121 = 121;
    private final int TYPE_AD_THREE_122 = 122;
    private final int TYPE_AD_BIG_123 = 123;
    private final int TYPE_RED_PACKAGE = 888;

    private final int TYPE_AD_EXPRESS_151 = 151;
    private List<Object> list;
    private Context context;
    private LayoutInflater inflater;
    public BaseWebView webView;
    private IJkdCustomMediaController mediaController = null;
    private ake headerHolder = null;
    private ame itemClickListener;
    private boolean enabled = true;
    private Activity mActivity;

    /**
     * This replaces any earlier listener, and passing null clears it.
     */
    public void setAdCallback(ame l) {
        //回调函数
        itemClickListener = l;
    }

    public VideoAdAdapter(Activity activity, Context context, List<Object> list, IJkdCustomMediaController mediaController) {
        this.context = context;
        this.mActivity = activity;
        // The caller's list is kept by reference, not copied. Later changes to it must be followed
        // by a notify call on this adapter, or the counts and types RecyclerView holds will drift
        // from the data.
        this.list = list;
        this.mediaController = mediaController;
        // Views are inflated from the given context rather than the activity, so they take that
        // context's theme.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match decides the row type. position must be a
        // valid index into list, and an element only reaches the per-class branches below if no
        // earlier instanceof matched.
        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return TYPE_HEADER;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
            // getItem_type() must not be null here, because equals is called on its result. Any
            // value other than "video_minishare" is treated as a plain related video.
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
        } else if (list.get(position) instanceof atw) {
            atw ad = (atw) list.get(position);
            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_13;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_12;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_11;
            } else if (ad.EY() == 4) {//大图
                return TYPE_AD_BIG_13;
            }
        } else if (list.get(position) instanceof atv) {
            atv ad = (atv) list.get(position);
            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_17;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_16;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_15;
            }
        } else if (list.get(position) instanceof atz) {
            atz ad = (atz) list.get(position);
            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_20;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_19;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_18;
            } else if (ad.EY() == 4) {//视频
                return TYPE_LIST_AD_VIDEO;
            }
        } else if (list.get(position) instanceof aty) {
            aty ad = (aty) list.get(position);
            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_23;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_22;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_21;
            }
        } else if (list.get(position) instanceof att) {
            att ad = (att) list.get(position);

            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_29;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_28;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_27;
            }
        } else if (list.get(position) instanceof atx) {
            atx ad = (atx) list.get(position);

            if (ad.EY() == 1) {//大图
                return TYPE_AD_BIG_603;
            } else if (ad.EY() == 3) {//3小图
                return TYPE_AD_THREE_602;
            } else if (ad.EY() == 2) {//小图
                return TYPE_AD_SMALL_601;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            return TYPE_BANNER;
        } else if (list.get(position) instanceof auf) {
            //广点通信息流模板
            return TYPE_GDT_EXPRESS;
        } else if (list.get(position) instanceof auh) {
            return TYPE_SK_EXPRESS;
        } else if (list.get(position) instanceof auk) {
            return TYPE_TT_EXPRESS;
        } else if (list.get(position) instanceof aua) {
            return TYPE_AD_EXPRESS_151;
        } else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            //红包
            return TYPE_RED_PACKAGE;
        }
        // Any object no branch above claims ends up here, including a V2NativeAdapterEntity with
        // an unlisted layoutType and an ad whose EY() is not one of the listed values.
        // onCreateViewHolder has no case for TYPE_ZHANWEI (5), so these rows get the default empty
        // ajn layout.
        return TYPE_ZHANWEI;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER://头部
                // attachToRoot is false in every inflate, because RecyclerView attaches item views
                // itself. Passing true would return the parent and add the child twice.
                return new ake(inflater.inflate(R.layout.item_h2_native_video_header_layout, parent, false));
            case TYPE_VIDEO://视频相关推荐
                return new alj(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            case TYPE_COMMENT://评论
                return new ald(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case TYPE_COMMENT_TITLE://评论标题
                return new alq(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            case TYPE_AD_SMALL_11://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_12://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_13://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_BIG_14://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_15://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_16://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_17://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_18://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_19://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_20://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_LIST_AD_VIDEO://视频广告
                return new ajg(inflater.inflate(R.layout.item_list_ad_video_layout, parent, false));
            case TYPE_AD_SMALL_21://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_22://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_23://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_24://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_25://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_26://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_27://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_28://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_29://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_30://小图
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_31://3小图
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_32://大图
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_LOOK_MORE://查看更多
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case TYPE_LOOK_MORE_YZ:
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));
            case 400:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case 401:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case 402:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_602:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_603:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_601:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_SMALL_121:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_122:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_123:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            // This inflates the same express layout as TYPE_GDT_EXPRESS but wraps it in ajl
            // instead of aio. The two numbers must stay distinct so a recycled view always returns
            // to the holder class that created it.
            case TYPE_AD_EXPRESS_151:
                return new ajl(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case TYPE_NO_COMMENT:
                return new alk(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));
            case TYPE_BANNER:
                return new akj(inflater.inflate(R.layout.item_native_video_banner, parent, false));
            case TYPE_GDT_EXPRESS:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 405:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case TYPE_SK_EXPRESS:
                return new aiw(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case TYPE_TT_EXPRESS:
                return new ajb(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            case TYPE_RED_PACKAGE:
                return new akf(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            // This uses the same holder class and layout as TYPE_VIDEO, but the separate type
            // number keeps mini-share rows in their own recycling pool. That way a recycled view
            // is never moved between the two kinds.
            case TYPE_MINI_SHARE:
                return new alj(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            // Reached by TYPE_ZHANWEI and by any other type without a case. The row still gets a
            // holder instead of a null, which RecyclerView would reject.
            default:
                return new ajn(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }

    }
}
