package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;
import co.lujun.androidtagview.TagView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.akj;
import com.bytedance.bdtracker.ala;
import com.bytedance.bdtracker.alc;
import com.bytedance.bdtracker.alq;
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
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannerBeanArtical;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情相关的Adapter
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds rows of mixed classes; getItemViewType picks each row's view type from the element's
     * class and, for some classes, from a numeric field on it.
     */
    private ArrayList<Object> mDataset;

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

    private static final int VIEW_TYPE_INZY_LARGE = 601;
    private static final int VIEW_TYPE_INZY_GROUP = 602;
    private static final int VIEW_TYPE_INZY = 603;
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
            return VIEW_NEWS_RELATE_TEXT;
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
            // image_model 1 shares VIEW_NEWS_RELATE_TEXT with NewArticleEntity rows. Values other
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
        } else if (mDataset.get(position) instanceof atw) {
            atw gdtVideoAd = (atw) mDataset.get(position);
            // EY 1 and 4 both map to VIEW_TYPE_GDT_LARGE. EY 14 gives 407, bound by
            // bindArticleItem, and EY 15 gives 507, bound by bindAdItem.
            if (gdtVideoAd.EY() == 1) {
                //大图
                return VIEW_TYPE_GDT_LARGE;
            } else if (gdtVideoAd.EY() == 3) {
                //三图
                return VIEW_TYPE_GDT_GROUP;
            } else if (gdtVideoAd.EY() == 2) {
                //小图
                return VIEW_TYPE_GDT_SMALL;
            } else if (gdtVideoAd.EY() == 4) {
                return VIEW_TYPE_GDT_LARGE;
            } else if (gdtVideoAd.EY() == 14) {
                return 407;
            } else if (gdtVideoAd.EY() == 15) {
                return 507;
            }
        } else if (mDataset.get(position) instanceof atv) {
            atv nativeAdItem = (atv) mDataset.get(position);
            // There is no EY 4 branch here, so EY 4 gives VIEW_TYPE_EMPTY. EY 14 and 15 map to 408
            // and 508, in the same shared ranges as above.
            if (nativeAdItem.EY() == 1) {
                //大图
                return VIEW_TYPE_GDT_AD_SINGLE_BUTTON;
            } else if (nativeAdItem.EY() == 3) {
                //三图
                return VIEW_TYPE_GDT_AD_WITH_IMAGE;
            } else if (nativeAdItem.EY() == 2) {
                //小图
                return VIEW_TYPE_GDT_AD_SINGLE;
            } else if (nativeAdItem.EY() == 14) {
                return 408;
            } else if (nativeAdItem.EY() == 15) {
                return 508;
            }
        } else if (mDataset.get(position) instanceof atz) {
            atz ttNativeAd = (atz) mDataset.get(position);
            // 109 and 108 equal VIEW_TYPE_TT_AD_WITH_IMAGE and VIEW_TYPE_NATIVE_AD, so these rows
            // go through bindTtAdWithImages and bindNativeAd. EY 4 gives 303, which is bound by
            // bindVideoAd.
            if (ttNativeAd.EY() == 1) {
                return VIEW_TYPE_TT_AD_LARGE;
            } else if (ttNativeAd.EY() == 3) {
                return 109;
            } else if (ttNativeAd.EY() == 2) {
                return 108;
            } else if (ttNativeAd.EY() == 4) {
                return 303;
            } else if (ttNativeAd.EY() == 14) {
                return 404;
            } else if (ttNativeAd.EY() == 15) {
                return 504;
            }
        } else if (mDataset.get(position) instanceof aty) {
            aty imageAd = (aty) mDataset.get(position);
            // 203 and 201 equal VIEW_TYPE_TOUTIAO_API_LARGE_IMAGE_AD and VIEW_TYPE_TOUTIAO_API_AD,
            // so EY 1 goes to bindSingleImageAd and EY 2 goes to bindToutiaoApiLayout.
            if (imageAd.EY() == 1) {
                return 203;
            } else if (imageAd.EY() == 3) {
                return VIEW_TYPE_TOUTIAO_API_THREE_IMAGE_AD;
            } else if (imageAd.EY() == 2) {
                return 201;
            } else if (imageAd.EY() == 14) {
                return 405;
            } else if (imageAd.EY() == 15) {
                return 505;
            }
        } else if (mDataset.get(position) instanceof att) {
            att brandAdItem = (att) mDataset.get(position);
            // EY 14 and 15 return the named constants 401 and 501, which fall inside the 401–408
            // and 501–508 ranges in onBindViewHolder.
            if (brandAdItem.EY() == 1) {
                return VIEW_TYPE_BAIDU_LARGE_BIG;
            } else if (brandAdItem.EY() == 3) {
                return VIEW_TYPE_BAIDU_LARGE_GROUP;
            } else if (brandAdItem.EY() == 2) {
                return VIEW_TYPE_BAIDU_LARGE_SINGLE;
            } else if (brandAdItem.EY() == 14) {
                return VIEW_TYPE_ANALYTICS_AD_360;
            } else if (brandAdItem.EY() == 15) {
                return VIEW_TYPE_ANALYTICS_AD_360_GROUP;
            }
        } else if (mDataset.get(position) instanceof atx) {
            atx adInteraction = (atx) mDataset.get(position);
            // Only EY 1–3 are handled here. EY 2 maps to the INZY_LARGE type and EY 1 to
            // VIEW_TYPE_INZY.
            if (adInteraction.EY() == 1) {
                return VIEW_TYPE_INZY;
            } else if (adInteraction.EY() == 3) {
                return VIEW_TYPE_INZY_GROUP;
            } else if (adInteraction.EY() == 2) {
                return VIEW_TYPE_INZY_LARGE;
            }
        } else if (mDataset.get(position) instanceof BannerBeanArtical) {
            return VIEW_TYPE_BANNER;
        } else if (mDataset.get(position) instanceof BannnerBean) {
            // 45 has no case in onBindViewHolder, so these rows get nothing bound.
            return 45;
        } else if (mDataset.get(position) instanceof auf) {
            return VIEW_TYPE_GDT_EXPRESS;
        } else if (mDataset.get(position) instanceof auh) {
            return VIEW_TYPE_KS;
        } else if (mDataset.get(position) instanceof aua) {
            aua analyticsNativeAd = (aua) mDataset.get(position);
            if (analyticsNativeAd.EY() == 1) {
                return VIEW_TYPE_AD;
            } else if (analyticsNativeAd.EY() == 2) {
                return VIEW_TYPE_AD_SMALL;
            } else if (analyticsNativeAd.EY() == 3) {
                return VIEW_TYPE_AD_THREE;
            }
        } else if (mDataset.get(position) instanceof HotSeeListRedPackageEntity) {
            return VIEW_TYPE_RED_PACKET;
        } else if (mDataset.get(position) instanceof auk) {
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

    private Context mContext;
    private ArticleActionListener listener;
    private String channelName;
    private String copyright;
    private List<String> tagList;
    private int complain;
    private Activity mActivity;
    private boolean expanded;

    /**
     * The click calls listener without a null check, so a listener must be set before this row can
     * be clicked.
     */
    private void bindMoreHolder(RecyclerView.ViewHolder holder, int position) {
        alc moreHolder = (alc) holder;
        moreHolder.bcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdDismiss();
            }
        });
    }

    private void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ala headerHolder = (ala) holder;
        headerHolder.bck.setText(channelName);

        // Only complain == 1 shows aDB and hides aDy; every other value shows aDy and hides aDB.
        // Exactly one of the two is visible.
        if (complain == 1) {
            headerHolder.aDy.setVisibility(View.GONE);
            headerHolder.aDB.setVisibility(View.VISIBLE);
        } else {
            headerHolder.aDy.setVisibility(View.VISIBLE);
            headerHolder.aDB.setVisibility(View.GONE);
        }
        // All four header buttons call listener directly, so it must be non-null by the time they
        // are clicked.
        headerHolder.aDy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdDislike();
            }
        });
        headerHolder.aDB.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdClosed();
            }
        });
        headerHolder.aDz.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdHide();
            }
        });
        headerHolder.aDA.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdRefresh();
            }
        });


        // When tagList is null, neither the tags nor the tag click listener are set on this
        // holder.
        if (tagList != null) {
            headerHolder.ayo.setTags(tagList);
            headerHolder.ayo.setOnTagClickListener(new TagView.OnTagClickListener() {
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
            headerHolder.aDC.setVisibility(View.GONE);
        } else {
            headerHolder.aDC.setVisibility(View.GONE);
        }
    }

    /**
     * Rows reach this method only with layout type 0 or 2. Type 0 shows the "new" title, and every
     * other value shows the "hot" title.
     */
    private void bindCommentTitleHolder(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
        alq titleHolder = (alq) holder;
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
                .into(((akf) holder).baE);

        ((akf) holder).baF.setText(redPacket.getTitle());
        ((akf) holder).baG.setText("领取");
        ((akf) holder).itemView.setOnClickListener(new SafeClickListener() {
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
        akj bannerHolder = (akj) holder;

        BGABanner bgaBanner = bannerHolder.baP;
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

                // An item whose class or EY matches no branch adds no page, so the page count can
                // be lower than adList.size(). For example, three items where one has EY 14 give
                // two pages.
                if (adItem instanceof atw) {
                    atw gdtVideoAd = (atw) adItem;
                    if (gdtVideoAd.EY() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.EY() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.EY() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.EY() == 4) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAdView(item, gdtVideoAd);
                    }
                } else if (adItem instanceof atv) {
                    atv nativeAdItem = (atv) adItem;
                    if (nativeAdItem.EY() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindApiBigAdView(nativeAdItem, item);
                    } else if (nativeAdItem.EY() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindGdtAd(item, nativeAdItem);
                    } else if (nativeAdItem.EY() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallAd(item, nativeAdItem);
                    }
                } else if (adItem instanceof atz) {
                    atz ttNativeAd = (atz) adItem;
                    if (ttNativeAd.EY() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAd(item, ttNativeAd);
                    } else if (ttNativeAd.EY() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageNativeAd(item, ttNativeAd);
                    } else if (ttNativeAd.EY() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallNativeAd(item, ttNativeAd);
                    }
                } else if (adItem instanceof aty) {
                    aty imageAd = (aty) adItem;
                    if (imageAd.EY() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigApiAd(item, imageAd);
                    } else if (imageAd.EY() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageApiAd(item, imageAd);
                    } else if (imageAd.EY() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindTtSmallAd(item, imageAd);
                    }
                } else if (adItem instanceof att) {
                    att brandAdItem = (att) adItem;
                    if (brandAdItem.EY() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBdBigAd(item, brandAdItem);
                    } else if (brandAdItem.EY() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindBdThreeImageAd(item, brandAdItem);
                    } else if (brandAdItem.EY() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindBdSmallAd(item, brandAdItem);
                    }
                } else if (adItem instanceof auf) {
                    auf gdtExpressAd = (auf) adItem;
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
                        bindNewsAdHolder(holder, position);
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

                    // This range collects the EY 14 types from all ad classes. For example, atw
                    // gives 407 and att gives 401, and both share one binder.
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

                    // This range collects the EY 15 types. For example, atz gives 504 and aty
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
                        bindGdtExpressHolder(holder, position);
                        break;
                    case VIEW_TYPE_EXPRESS_AD:
                        bindExpressAdHolder(holder, position);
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


    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * These are callbacks for the header buttons, the "more" row and related-article clicks. The
     * binds call them without null checks.
     */
    public interface ArticleActionListener {
        void onAdClick(int type, int group, String channelName, String title, int texts);
        void onAdDislike();
        void onAdClosed();
        void onAdDismiss();
        void onAdHide();
        void onAdRefresh();
        void onRelateItemClick(View v, int type, ArticalInfoExtendResponseEntity.RelateBean data);
    }
}
