package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for the video detail list. Each list entry's class, plus a layout or size code on some
 * entries, picks a view type, and each view type picks a layout and holder. Small ads use ali,
 * three-image ads use alg and big ads use alh, whichever ad class they came from.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdClickListener {
        void onAdClick(int index, int type, String name, String value, int flag);
    }

    /**
     * Log tag used only on the three-image path of atz entries, in both type lookup and holder
     * creation.
     */
    private static final String ITEM_AD = "ITEM_HOT_TT_SDK_THREE_LAYOUT";
    private final String TAG = "V2VideoAdapter";
    /**
     * These finals are constant variables, so they can be case labels below. A value may appear
     * only once as a label, whether written as a name or as a literal.
     */
    private final int headerType = 1;
    private final int videoType = 2;
    private final int commentType = 3;
    private final int commentTitleType = 4;
    private final int zhanWeiType = 5;
    private final int noCommentType = 6;

    //原生广告类型：
    private final int smallAd11Type = 11;
    private final int threeAd12Type = 12;
    private final int bigAd13Type = 13;
    private final int bigAd14Type = 14;
    private final int smallAd15Type = 15;
    private final int threeAd16Type = 16;
    private final int bigAd17Type = 17;
    private final int smallAd18Type = 18;
    private final int threeAd19Type = 19;
    private final int bigAd20Type = 20;

    /**
     * Only atz entries with code 4 reach this type. atw code 4 maps to bigAd13Type instead.
     */
    private final int adVideoType = 35;
    /**
     * 1135 and 1136 are close but must stay distinct, since they inflate different express layouts
     * and holders.
     */
    private final int ttExpressType = 1135;

    private final int smallAd21Type = 21;
    private final int threeAd22Type = 22;
    private final int bigAd23Type = 23;
    private final int smallAd24Type = 24;
    private final int threeAd25Type = 25;
    private final int bigAd26Type = 26;
    private final int smallAd27Type = 27;
    private final int threeAd28Type = 28;
    private final int bigAd29Type = 29;
    private final int smallAd30Type = 30;
    private final int threeAd31Type = 31;
    private final int bigAd32Type = 32;
    //原生广告类型：结束

    private final int lookMoreType = 33;
    private final int lookMoreYzType = 34;
    private final int bannerType = 44;
    private final int zhanWei601Type = 601;
    private final int zhanWei602Type = 602;
    private final int zhanWei603Type = 603;
    private final int gdtFeedType = 257;

    private final int smallAd121Type = 121;
    private final int threeAd122Type = 122;
    private final int bigAd123Type = 123;

    private final int redPackageType = 888;


    private final int gdtExpressType = 151;
    private final int skExpressType = 1136;


    //数据集合
    private List<Object> list;
    private Context context;
    //播放View
    private IJkdCustomMediaController mediaController = null;
    private LayoutInflater inflater;
    //添加广告监听事件
    private AdClickListener listener;
    private ame itemClickListener;
    private alp headerHolder = null;
    private Timer timer = null;
    private TimerTask bannerTask = null;
    private int time = 0;
    private int bannerIndex = 0;


    /**
     * The list is kept by reference and read on every lookup. Callers that change it must notify
     * the adapter, or positions and types will disagree.
     */
    public VideoAdAdapter4(Context context, List<Object> objects, IJkdCustomMediaController controller) {
        this.context = context;
        this.list = objects;
        this.mediaController = controller;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets only itemClickListener. The AdClickListener field is not assigned here.
     */
    public void setAdListener(ame listener) {
        this.itemClickListener = listener;
    }

    /**
     * Position must be within the list or get throws. The first matching instanceof wins, so if
     * one entry class extends another, the earlier branch decides. Any entry that matches nothing,
     * including null, falls through to zhanWeiType at the end.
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
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
            // Layout types 0 and 2 both render as a comment title. Values other than 0, 1, 2, 3
            // and 6 fall through to zhanWeiType.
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
            atw ad = (atw) list.get(position);

            // Across the ad classes, code 1 means big, 2 means small and 3 means three images.
            // Here code 4 is also shown big. Any other code falls through to zhanWeiType.
            if (ad.EY() == 1) {
                return bigAd13Type;

            } else if (ad.EY() == 3) {
                return threeAd12Type;
            } else if (ad.EY() == 2) {
                return smallAd11Type;
            } else if (ad.EY() == 4) {
                return bigAd13Type;
            }


        } else if (list.get(position) instanceof atv) {
            // No code 4 branch here, so an atv with code 4 gets zhanWeiType and an empty layout.
            atv item = (atv) list.get(position);

            if (item.EY() == 1) {
                return bigAd17Type;
            } else if (item.EY() == 3) {
                return threeAd16Type;
            } else if (item.EY() == 2) {
                return smallAd15Type;
            }


        } else if (list.get(position) instanceof atz) {
            atz item = (atz) list.get(position);

            if (item.EY() == 1) {
                return bigAd20Type;
            } else if (item.EY() == 3) {
                Logger.infoWithTag(ITEM_AD, "getItemTYpe");
                return threeAd19Type;
            } else if (item.EY() == 2) {
                return smallAd18Type;
            } else if (item.EY() == 4) {
                // Code 4 on atz is a video ad, unlike atw where 4 is drawn big.
                return adVideoType;
            }



        } else if (list.get(position) instanceof aty) {
            aty item = (aty) list.get(position);
            if (item.EY() == 1) {
                return bigAd23Type;
            } else if (item.EY() == 3) {
                return threeAd22Type;
            } else if (item.EY() == 2) {
                return smallAd21Type;
            }

        } else if (list.get(position) instanceof att) {

            att item = (att) list.get(position);

            if (item.EY() == 1) {

                return bigAd29Type;
            } else if (item.EY() == 3) {

                return threeAd28Type;
            } else if (item.EY() == 2) {
                return smallAd27Type;
            }


        } else if (list.get(position) instanceof atx) {

            // atx uses its own type ids 601 to 603. They inflate the same small, three-image and
            // big layouts as the other ads, so holders are not recycled across these and the other
            // ad types.
            atx item = (atx) list.get(position);
            if (item.EY() == 1) {
                return zhanWei603Type;
            } else if (item.EY() == 3) {
                return zhanWei602Type;
            } else if (item.EY() == 2) {
                return zhanWei601Type;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            return bannerType;

        } else if (list.get(position) instanceof auf) {
            return gdtFeedType;

        } else if (list.get(position) instanceof auk) {
            return ttExpressType;

        } else if (list.get(position) instanceof aua) {
            return gdtExpressType;
        } else if (list.get(position) instanceof auh) {
            return skExpressType;
        }


        // Fallback type. onCreateViewHolder turns it into the empty default layout, so unmatched
        // entries take a row but show nothing.
        return zhanWeiType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types sharing a layout still get separate holder pools, because RecyclerView
        // recycles by type id, not by holder class.
        switch (viewType) {

            case headerType: {
                View view = inflater.inflate(R.layout.item_v2_native_video_header_layout, parent, false);
                return new alp(view);
            }

            // Leaves the switch and reaches the default inflation after it. The result is the same
            // as the default branch.
            case zhanWeiType:
                break;

            case videoType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false);
                return new alj(view);
            }

            case noCommentType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false);
                return new alk(view);
            }

            case commentType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false);
                return new ald(view);
            }

            case smallAd11Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd12Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            // Covers atw codes 1 and 4 together.
            case bigAd13Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }

            case bigAd14Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }

            case smallAd15Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd16Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            case bigAd17Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }

            case smallAd18Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd19Type: {
                Logger.infoWithTag(ITEM_AD, "三图 onCreate");
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            case bigAd20Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }
            case smallAd21Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd22Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            case bigAd23Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }
            case smallAd24Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd25Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            case bigAd26Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }
            case smallAd27Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd28Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }

            case bigAd29Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }
            case smallAd30Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view);
            }

            case threeAd31Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view);
            }
            case bigAd32Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view);
            }

            // 601 is small, 602 is three-image and 603 is big, matching codes 2, 3 and 1 on atx.
            case zhanWei601Type: {
                View view1 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view1);
            }

            case zhanWei602Type: {
                View view2 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view2);
            }
            case zhanWei603Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view3);
            }
            case ttExpressType: {
                //头条Express广告
                View view4 = inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false);
                return new ajb(view4);
            }
            case skExpressType: {
                View view4 = inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false);
                return new aiw(view4);
            }
            case commentTitleType: {
                //评论标题
                View view = inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false);
                return new alq(view);
            }
            case lookMoreType: {
                //评论查看更多
                View view = inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false);
                return new alo(view);
            }
            // Same holder class as lookMoreType, but a different layout.
            case lookMoreYzType: {
                //评论查看更多
                View view = inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false);
                return new alo(view);
            }
            case adVideoType: {
                View view = inflater.inflate(R.layout.item_list_ad_video_layout, parent, false);
                return new ajg(view);
            }

            // Literal ids with no named constant: 400 is big, 401 is three-image and 402 is small,
            // the reverse of the 601 to 603 order.
            case 400: {
                View view1 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view1);
            }
            case 401: {
                View view2 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view2);
            }
            case 402: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view3);
            }

            case smallAd121Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new ali(view3);
            }
            case threeAd122Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new alg(view3);
            }
            case bigAd123Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new alh(view3);
            }
            case redPackageType: {
                View view = inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false);
                return new akf(view);
            }

            // 44 equals bannerType. Adding a case for bannerType while this label exists would be
            // a duplicate label and fail to compile.
            case 44: {
                View view = inflater.inflate(R.layout.item_native_video_banner_new, parent, false);
                return new alf(view);
            }
            // 151 equals gdtExpressType. It inflates the same layout as gdtFeedType but binds it
            // with ajl instead of aio.
            case 151: {
                View view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new ajl(view);
            }

            // gdtFeedType is 257. It shares its layout and holder aio with literal type 405 below.
            case gdtFeedType: {
                View view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new aio(view);
            }


            case 405: {
                View view3 = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new aio(view3);
            }


            default:
                View view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                return new ajn(view);
        }
        // Reached only from the zhanWeiType break.
        View view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
        return new ajn(view);
    }


}
