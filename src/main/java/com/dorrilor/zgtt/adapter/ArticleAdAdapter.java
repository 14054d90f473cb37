package com.dorrilor.zgtt.adapter;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.aix;
import com.bytedance.bdtracker.aiy;
import com.bytedance.bdtracker.aiz;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.aji;
import com.bytedance.bdtracker.ajl;
import com.bytedance.bdtracker.ajn;
import com.bytedance.bdtracker.aju;
import com.bytedance.bdtracker.ajv;
import com.bytedance.bdtracker.ajw;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.akj;
import com.bytedance.bdtracker.aky;
import com.bytedance.bdtracker.akz;
import com.bytedance.bdtracker.ala;
import com.bytedance.bdtracker.alb;
import com.bytedance.bdtracker.alc;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ProgressView progressView;
    private List<String> textList;
    private String extraInfo;
    private ArticleActionListener actionListener;
    private int art_spread;
    private ame commentClickListener;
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
                return new ajn(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
            case viewTypeNativeMore6:
                return new alc(inflater.inflate(R.layout.item_native_more_artical_layout, parent, false));
            case viewTypeArticalTag7:
                return new ala(inflater.inflate(R.layout.item_native_artical_tag_layout, parent, false));
            default:
        }

        switch (viewType) {
            // 21 and 22 build identical holders but stay separate types, so their recycled views
            // are pooled apart.
            case viewTypeRightImage21:
                return new aju(inflater.inflate(R.layout.item_artical_right_layout_new, parent, false));
            case viewTypeRightImage22:
                return new aju(inflater.inflate(R.layout.item_artical_right_layout_new, parent, false));
            case viewTypeThreeImage23:
                return new ajw(inflater.inflate(R.layout.item_artical_three_layout_new, parent, false));
            case viewTypeNullImage24:
                return new ajv(inflater.inflate(R.layout.item_artical_null_new_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeVideoCommentTitle31:
                return new alq(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            case viewTypeVideoNoComment32:
                return new alk(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));
            case viewTypeLookMore33:
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case viewTypeLookMoreYz34:
                return new alo(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));
            default:
        }

        switch (viewType) {
            // 44 and 45 have no named constants. 45 gets AdViewHolder, which binds no child views.
            case 44:
                return new akj(inflater.inflate(R.layout.item_native_video_banner, parent, false));
            case 45:
                return new AdViewHolder(inflater.inflate(R.layout.item_native_video_banner_line, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdSmall101:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree102:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig103:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdBig104:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall105:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree106:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig107:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall108:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            // This tag is logged each time a holder is created for type 109, not on every bind. It
            // fires only while the pool has no spare holder of this type.
            case viewTypeAdThree109:
                Logger.infoWithTag("ITEM_HOT_TT_SDK_THREE_LAYOUT", "三图");
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeVideoDetailAdSmall121:
                return new ali(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case viewTypeVideoDetailAdThree122:
                return new alg(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case viewTypeVideoDetailAdBig123:
                return new alh(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            default:
        }

        // These literals equal viewTypeGdtExpress151 to 153. Changing one of those constants does
        // not move its case here.
        switch (viewType) {
            case 151:
                return new ajl(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 152:
                return new ajl(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 153:
                return new ajl(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdBig200:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall201:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree202:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig203:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall204:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree205:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig206:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall207:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree208:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig209:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdThree300:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdThree301:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig302:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdVideo303:
                return new ajg(inflater.inflate(R.layout.item_native_artical_list_ad_video_layout, parent, false));
            default:
        }
        //大图广告
        switch (viewType) {
            // All eight fill types share one holder class and one layout. Only the type number
            // tells them apart, for example when views are pooled.
            case viewTypeAdBigFill401:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill402:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill403:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill404:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill405:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill406:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill407:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill408:
                return new akz(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            default:
        }
        // All eight bottom types likewise share one holder class and one layout.
        switch (viewType) {
            case viewTypeAdBigBottom501:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom502:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom503:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom504:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom505:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom506:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom507:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom508:
                return new aky(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            default:
        }
        switch (viewType) {
            case viewTypeAdSmall601:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree602:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig603:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            default:
        }
        switch (viewType) {
            case viewTypeArticalListAdBig801:
                return new aix(inflater.inflate(R.layout.item_artical_list_ad_big_layout, parent, false));
            case viewTypeArticalListAdSmall802:
                return new aiy(inflater.inflate(R.layout.item_artical_list_ad_small_layout, parent, false));
            case viewTypeArticalListAdThree803:
                return new aiz(inflater.inflate(R.layout.item_artical_list_ad_three_layout, parent, false));

            default:
        }

        // 4100 to 4102 have no named constants. They reuse the big, three-image and small detail
        // layouts and holder classes of 103, 102 and 101.
        switch (viewType) {
            case 4100:
                return new alh(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case 4101:
                return new alg(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case 4102:
                return new ali(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            default:
        }

        // These types also have constants above (1, 3, 69, 161, 257, 259, 888) but are listed as
        // literals, so renumbering a constant does not change this mapping. 257 and 4105 produce
        // the same holder class over the same layout.
        switch (viewType) {
            case 1:
                return new alb(inflater.inflate(R.layout.item_webview_layout, parent, false));
            case 3:
                return new ald(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case 69:
                return new ajb(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            case 161:
                return new aji(inflater.inflate(R.layout.item_artical_list_ad_big_layout, parent, false));
            case 257:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 259:
                return new aiw(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case 888:
                return new akf(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            case 4105:
                return new aio(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // Fallback for every type no earlier switch lists.
            default:
                return new ajn(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later clicks do nothing.
     */
    public void setItemClickListener(ame listener) {
        this.commentClickListener = listener;
    }

    /**
     * The holder must be an alo, as built for types 33 and 34; any other holder throws
     * ClassCastException at the cast. The position is captured when binding, so if rows shift
     * without a rebind, the listener receives the older index.
     */
    private void bindItemClick(final RecyclerView.ViewHolder holder, final int position) {
        ((alo) holder).bdb.setOnClickListener(new View.OnClickListener() {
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


}
