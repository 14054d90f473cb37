package com.dorrilor.zgtt.adapter;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.ajn;
import com.bytedance.bdtracker.ake;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alf;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for a video detail list that mixes a header, related videos, comments, placeholders,
 * banners and several kinds of ad rows; each element's runtime class, plus for some a numeric
 * field, picks the row type.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "V2VideoAdapter";
    /**
     * All view type values below must stay distinct because they are used as switch case labels in
     * onCreateViewHolder; a duplicate value would not compile.
     */
    private final int headerType = 1;
    private final int videoType = 2;
    private final int commentType = 3;
    private final int commentTitleType = 4;
    private final int zhanWeiType = 5;
    private final int noCommentType = 6;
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
    private final int bannerType = 44;
    private final int adSmallLayoutI = 601;
    private final int adThreeImageLayoutI = 602;
    private final int adBigLayoutI = 603;
    private final int gdtExpressType = 257;
    private final int ttExpressType = 258;
    private final int skExpressType = 259;
    private final int adSmallLayoutJ = 121;
    private final int adThreeImageLayoutJ = 122;
    private final int adBigLayoutJ = 123;
    private final int redPackageType = 888;

    /**
     * The caller's list object is kept, not copied, so later changes to it show up here and must
     * be followed by the matching RecyclerView notify calls.
     */
    private List<Object> list;
    private Context context;
    private LayoutInflater inflater;
    private IJkdCustomMediaController mediaController = null;
    private Timer timer = null;
    private TimerTask bannerTask = null;
    private int time = 0;
    private int bannerIndex = 0;
    private ame itemClickListener;
    private ake headerViewHolder = null;
    private boolean loadEnabled = true;
    private Activity mActivity;
    public BaseWebView videoWebView;

    /**
     * The inflater is built from context, not from mActivity, so rows take their theme from
     * whatever context is passed.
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

    public void setListener(ame itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Classes are tested in this order and the first match wins. A null element or an unlisted
     * class matches nothing and falls through to zhanWeiType at the end.
     */
    @Override
    public int getItemViewType(int position) {
        // Each branch calls list.get(position) again, so position must be within the list's bounds
        // on every call.
        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return headerType;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            return videoType;
        } else if (list.get(position) instanceof ZhanWei) {
            return zhanWeiType;
        } else if (list.get(position) instanceof V2NativeAdapterEntity) {
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
            // Layout types 0 and 2 both give the comment title row. Any layout type other than 0,
            // 1, 2, 3 or 6 leaves this branch without a return and ends up as zhanWeiType.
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
        } else if (list.get(position) instanceof atw) {
            atw gdtAd = (atw) list.get(position);
            // For these ad classes EY() picks the shape: 1 is big image, 2 is small image, 3 is
            // three images. Any other value falls through to zhanWeiType.
            if (gdtAd.EY() == 1) {
                //大图
                return adBigLayoutA;
            } else if (gdtAd.EY() == 3) {
                //三图
                return adThreeImageLayoutA;
            } else if (gdtAd.EY() == 2) {
                //小图
                return adSmallLayoutA;
            } else if (gdtAd.EY() == 4) {
                // For atw, EY() of 4 gets the same big image row as 1.
                return adBigLayoutA;
            }
        } else if (list.get(position) instanceof atv) {
            atv ad = (atv) list.get(position);
            if (ad.EY() == 1) {
                //大图
                return adBigLayoutC;
            } else if (ad.EY() == 3) {
                //三图
                return adThreeImageLayoutB;
            } else if (ad.EY() == 2) {
                //小图
                return adSmallLayoutB;
            }
        } else if (list.get(position) instanceof atz) {
            atz ad = (atz) list.get(position);
            if (ad.EY() == 1) {
                //大图
                return adBigLayoutD;
            } else if (ad.EY() == 3) {
                //三图
                return adThreeImageLayoutC;
            } else if (ad.EY() == 2) {
                //小图
                return adSmallLayoutC;
            } else if (ad.EY() == 4) {
                // For atz only, EY() of 4 gets the list video ad row, whose holder is ajg rather
                // than alh.
                return listAdVideoType;
            }
        } else if (list.get(position) instanceof aty) {
            aty ad = (aty) list.get(position);
            if (ad.EY() == 1) {
                //大图
                return adBigLayoutE;
            } else if (ad.EY() == 3) {
                //三图
                return adThreeImageLayoutD;
            } else if (ad.EY() == 2) {
                //小图
                return adSmallLayoutD;
            }
        } else if (list.get(position) instanceof att) {
            att ad = (att) list.get(position);
            if (ad.EY() == 1) {
                //大图
                return adBigLayoutG;
            } else if (ad.EY() == 3) {
                //三图
                return adThreeImageLayoutF;
            } else if (ad.EY() == 2) {
                //小图
                return adSmallLayoutF;
            }
        }  else if (list.get(position) instanceof atx) {
            atx ad = (atx) list.get(position);
            if (ad.EY() == 1) {
                //大图
                return adBigLayoutI;
            } else if (ad.EY() == 3) {
                //三图
                return adThreeImageLayoutI;
            } else if (ad.EY() == 2) {
                //小图
                return adSmallLayoutI;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            return bannerType;
        } else if (list.get(position) instanceof auf) {
            return gdtExpressType;
        } else if (list.get(position) instanceof auh) {
            return skExpressType;
        } else if (list.get(position) instanceof auk) {
            return ttExpressType;
        } else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            return redPackageType;
        }
        // Also reached when a matched class has an unhandled EY() or layout type, so such items
        // become placeholders instead of throwing.
        return zhanWeiType;
    }

    /**
     * Many ad type values share the same layout and holder class. Keeping the values separate
     * still gives each one its own recycling pool, so holders from one ad source are never rebound
     * to another.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // zhanWeiType has no case of its own and reaches default along with every other unlisted
        // value. Those include values getItemViewType never returns, such as unusedLayoutType.
        switch (viewType) {
            // Every inflate passes parent with attachToRoot false: parent supplies the layout
            // params, and RecyclerView attaches the view itself.
            case headerType:
                view = inflater.inflate(R.layout.item_h2_native_video_header_layout, parent, false);
                return new ake(view);
            case videoType:
                view = inflater.inflate(R.layout.item_native_video_detail_video_layout, parent,
                        false);
                return new alj(view);
            case commentType:
                view = inflater.inflate(R.layout.item_native_video_detail_user_comment_layout,
                        parent, false);
                return new ald(view);
            case redPackageType:
                view = inflater.inflate(R.layout.item_hot_see_red_package_layout,
                        parent, false);
                return new akf(view);
            case commentTitleType:
                view = inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false);
                return new alq(view);
            case lookMoreType:
                view = inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false);
                return new alo(view);
            // Both look-more rows use the alo holder and differ only in layout, so their separate
            // type values keep their views from being recycled into each other.
            case lookMoreYzType:
                view = inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent,
                        false);
                return new alo(view);
            case noCommentType:
                view = inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent,
                        false);
                return new alk(view);
            // The A through J variants below map big, three-image and small shapes to alh, alg and
            // ali every time. A new variant must add both a type value and a case here, or it
            // falls to the default placeholder.
            case adBigLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutH:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            case adThreeImageLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            case adSmallLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            case adBigLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            // Reached only for atz with EY() of 4.
            case listAdVideoType:
                view = inflater.inflate(R.layout.item_list_ad_video_layout, parent, false);
                return new ajg(view);
            case bannerType:
                view = inflater.inflate(R.layout.item_native_video_banner_new, parent, false);
                return new alf(view);
            // The three express types each get their own layout and holder class, one per source
            // class: auf, auk and auh.
            case gdtExpressType:
                view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new aio(view);
            case ttExpressType:
                view = inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false);
                return new ajb(view);
            case skExpressType:
                view = inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false);
                return new aiw(view);
            // Fallback for zhanWeiType and any value without a case: it inflates the placeholder
            // layout with the ajn holder, so an unknown type never leaves this method without a
            // holder.
            default:
                view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                return new ajn(view);

        }
    }
}
