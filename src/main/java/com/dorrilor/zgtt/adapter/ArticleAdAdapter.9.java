package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.akz;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a mixed list. Each ad type is recognised with instanceof when bound and reported
 * under the "article_detail" page with its own source key: in_zy, bd_sdk, tt_sdk, tt_api, gdt_sdk
 * or gdt_api.
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds plain Objects of several ad types; null entries are skipped when bound.
     */
    private ArrayList<Object> mDataset;
    private Context mContext;
    private ArticleActionListener listener;

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks toward the host screen. bindArticleItem calls only onAdClick2, from its bd_sdk and
     * tt_sdk branches.
     */
    public interface ArticleActionListener {

        void onRelateItemClick(View v,int offset,  ArticalInfoExtendResponseEntity.RelateBean item);

        /**
         * 广告被点击
         */
        void onAdClick2(int type, int pos, String ad_time, String readcount, int is_hot);

        void onAdDismiss();

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onAdRefresh();
    }

    /**
     * Binds an atx entry into an ali holder, and silently skips any other holder type. The entry
     * is cast before the null check, so an entry of another type throws ClassCastException instead
     * of returning.
     */
    private void bindInZyAd(final RecyclerView.ViewHolder holder, final int position) {
        final atx adItem = (atx) mDataset.get(position);
        if (adItem == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        if (holder instanceof ali) {
            // Same title rule as in bindArticleItem. A short EV is kept unless EW is longer than
            // five characters, and the fixed text stays only when EV and EW are both empty.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(adItem.EV())) {
                if ((adItem.EV() != null ? adItem.EV().length() : 0) > 5) {
                    title = adItem.EV();
                } else if (!TextUtils.isEmpty(adItem.EW())) {
                    title = adItem.EW().length() > 5 ? adItem.EW() : adItem.EV();
                } else {
                    title = adItem.EV();
                }
            } else if (!TextUtils.isEmpty(adItem.EW())) {
                title = adItem.EW();
            }
            String imgUrl = adItem.EZ();
            // Takes only the first entry of a ";"-separated list; "x.jpg;y.jpg" loads "x.jpg". The
            // check is > 0, so a leading ";" leaves the whole string as the URL.
            if (imgUrl != null && imgUrl.indexOf(";") > 0) {
                String[] images = imgUrl.split(";");
                if (images.length > 0) {
                    imgUrl = images[0];
                }
            }
            String tag = "";
            // A null or empty EX falls back to a tag built from the city.
            if (adItem.EX() != null && !adItem.EX().equals("")) {
                tag = adItem.EX();
            } else {
                tag = CommonUtils.buildRandomTag(adItem.getCity());
            }
            ali adViewHolder = (ali) holder;
            // Visibility is set on every bind because holders are reused between items of
            // different sources.
            adViewHolder.bcO.setVisibility(View.GONE);
            adViewHolder.bcN.setVisibility(View.VISIBLE);
            // The bundled logo is set first so that an empty stored icon URL still leaves a logo.
            // A non-empty URL then replaces it.
            adViewHolder.bcN.setImageResource(R.drawable.icon_in_zy_logo);
            // The stored icon URL is read again on every bind, so a changed value shows up on the
            // next rebind.
            String inzyicon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(inzyicon)) {
                i.W(mContext).aF(inzyicon).c(adViewHolder.bcN);
            }
            adViewHolder.bcP.setText(tag);
            adViewHolder.bcL.setText(title);
            i.W(mContext).aF(imgUrl).aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).c(adViewHolder.bcM);
            // onADShow and the show report run on every bind, so an item scrolled back into view
            // is counted again.
            adItem.onADShow();

            // The ninth argument is EY converted to a String. The last argument is empty here; of
            // the reports in this adapter, only the bd_sdk ones pass a brand name.
            AdReportApi.reportAdShow("article_detail",
                    "in_zy",
                    adItem.ET(),
                    adItem.getAppId(),
                    adItem.EU(),
                    adItem.EV(),
                    adItem.EW(),
                    adItem.EX(),
                    adItem.EY() + "",
                    "站内自营",
                    "API",
                    adItem.EZ(),
                    "");
            // A click is reported whether or not isClickEvent is set. Only a real click event
            // opens the target URL.
            adItem.a(adViewHolder.itemView, null, new atx.a() {
                @Override
                public void a(View view, atx item, boolean isClickEvent) {
                    if (isClickEvent) {
                        // mContext is cast to Activity here, so the adapter must be built with an
                        // Activity for this path to work.
                        ActivityNavigator.getInstance().openUrl((Activity) mContext, adItem.getTarget_url());
                    }
                    AdReportApi.reportAdClick("article_detail",
                            "in_zy",
                            adItem.ET(),
                            adItem.getAppId(),
                            adItem.EU(),
                            adItem.EV(),
                            adItem.EW(),
                            adItem.EX(),
                            adItem.EY() + "",
                            "站内自营",
                            "API",
                            adItem.EZ(),
                            "");
                }

                @Override
                public void a(View view, atx item) {

                }
            });
        }
    }

    /**
     * Forwards holder and position unchanged to bindGdtLargeHolder.
     */
    private void bindAdItem2(RecyclerView.ViewHolder holder, int position) {
        bindGdtLargeHolder(holder, position);
    }

    /**
     * The listener may stay null. Every use checks for null first, so click reports are still sent
     * without one.
     */
    public void setClickListener(ArticleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the runtime type of the entry at position; a null entry or an unlisted type
     * binds nothing. Every branch casts holder to akz, so these entry types must be paired with an
     * akz holder or the cast throws.
     */
    private void bindArticleItem(RecyclerView.ViewHolder holder, final int position) {
        if (mDataset.get(position) != null) {
            if (mDataset.get(position) instanceof att) {
                final att item = (att) mDataset.get(position);

                String coverImage = "";
                coverImage = item.EZ();
                if (coverImage != null && !"".equals(coverImage)) {
                    // The separator must come after the first character. A value that starts with
                    // ";" fails this check, and the whole string is loaded as one URL.
                    if (coverImage.indexOf(";") > 0) {
                        String[] images = coverImage.split(";");
                        // Only a list of exactly three URLs gets a cover, and only its first
                        // entry. Two or four parts load nothing, so a recycled holder keeps its
                        // old cover: "a;b;c" loads "a", while "a;b" loads no image.
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            i.W(MyApplication.getSingleton())
                                    .aF(images[0])
                                    .iB()
                                    .aE(R.drawable.ico_image_load_default)
                                    .c(((akz) holder).bcj);
                        }
                    } else {
                        i.W(MyApplication.getSingleton())
                                .aF(coverImage)
                                .iB()
                                .aE(R.drawable.ico_image_load_default)
                                .c(((akz) holder).bcj);
                    }
                }

                // Title rule, repeated in every branch: EV wins if it is longer than five
                // characters, then EW if it is longer than five, else EV. EW is used alone only
                // when EV is empty, and "大家都在看" only when both are empty. EV "abc" with EW
                // "abcdefgh" gives EW; EV "abc" with EW "abcd" gives EV.
                String title = "大家都在看";
                if (!TextUtils.isEmpty(item.EV())) {
                    if ((item.EV() != null ? item.EV().length() : 0) > 5) {
                        title = item.EV();
                    } else if (!TextUtils.isEmpty(item.EW())) {
                        title = item.EW().length() > 5 ? item.EW() : item.EV();
                    } else {
                        title = item.EV();
                    }
                } else if (!TextUtils.isEmpty(item.EW())) {
                    title = item.EW();
                }

                akz adViewHolder = (akz) holder;
                adViewHolder.bcc.setText(title);//设置标题
                adViewHolder.bce.setVisibility(View.GONE);
                adViewHolder.bcd.setVisibility(View.VISIBLE);
                adViewHolder.bcd.setImageResource(R.drawable.icon_bd_logo);
                String baiDuIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(baiDuIcon)) {
                    i.W(mContext).aF(baiDuIcon).c(adViewHolder.bcd);
                }
                // The show report follows on every bind, not once per ad.
                item.M(adViewHolder.bcb);

                //百度广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "bd_sdk",
                        item.ET(),
                        item.getAppId(),
                        item.EU(),
                        item.EV(),
                        item.EW(),
                        item.EX(),
                        item.EY() + "",
                        "百度",
                        "SDK",
                        item.EZ(),
                        item.getBrandName());

                // The bd_sdk click handler sits on bcb, while the gdt branches attach theirs to
                // itemView.
                adViewHolder.bcb.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        AdReportApi.reportAdClick("article_detail",
                                "bd_sdk",
                                item.ET(),
                                item.getAppId(),
                                item.EU(),
                                item.EV(),
                                item.EW(),
                                item.EX(),
                                item.EY() + "",
                                "百度",
                                "SDK",
                                item.EZ(),
                                item.getBrandName());
                        // The first argument is the adapter position captured when this row was
                        // bound, not the row's position at click time.
                        if (listener != null) {
                            listener.onAdClick2(position, item.getIndex(),
                                    item.getAd_time(),
                                    item.getReadcount(),
                                    item.getIs_hot());
                        }
                        // The click is reported and the listener told before the item's own N
                        // handler runs.
                        item.N(v);
                    }
                });

            } else if (mDataset.get(position) instanceof atz) {
                final atz ttAd = (atz) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = ttAd.EZ();
                if (coverImage != null && !"".equals(coverImage)) {
                    // This branch and the ones after it split on ",", not ";". A ";"-separated
                    // list therefore reaches the loader as a single URL.
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            i.W(MyApplication.getSingleton())
                                    .aF(images[0])
                                    .iB()
                                    .aE(R.drawable.ico_image_load_default)
                                    .c(((akz) holder).bcj);
                        }
                    } else {
                        i.W(MyApplication.getSingleton())
                                .aF(coverImage)
                                .iB()
                                .aE(R.drawable.ico_image_load_default)
                                .c(((akz) holder).bcj);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(ttAd.EV())) {
                    if ((ttAd.EV() != null ? ttAd.EV().length() : 0) > 5) {
                        title = ttAd.EV();
                    } else if (!TextUtils.isEmpty(ttAd.EW())) {
                        title = ttAd.EW().length() > 5 ? ttAd.EW() : ttAd.EV();
                    } else {
                        title = ttAd.EV();
                    }
                } else if (!TextUtils.isEmpty(ttAd.EW())) {
                    title = ttAd.EW();
                }

                akz adViewHolder = (akz) holder;
                adViewHolder.bce.setVisibility(View.GONE);
                adViewHolder.bcd.setVisibility(View.VISIBLE);
                adViewHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(toutiaoIcon)) {
                    i.W(mContext).aF(toutiaoIcon).c(adViewHolder.bcd);
                }
                adViewHolder.bcc.setText(title);//设置标题

                // 可以被点击的view
                List<View> clickViews = new ArrayList<>();
                // Both lists hold only itemView, so the whole row is both the click target and the
                // creative target.
                clickViews.add(adViewHolder.itemView);
                // 触发创意广告的view
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(adViewHolder.itemView);

                //设置Item被点击事件及View展示事件回调
                ttAd.registerViewForInteraction((ViewGroup) adViewHolder.itemView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                    // Both click callbacks send the same click report and listener call. Which one
                    // fires only decides whether the download toast can appear.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "artical-onAdClicked: = " + ad.getInteractionType());
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();

                        //头条
                        AdReportApi.reportAdClick("article_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                ttAd.EY() + "",
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");

                        if (listener != null) {
                            listener.onAdClick2(position, ttAd.getIndex(),
                                    ttAd.getAd_time(),
                                    ttAd.getReadcount(),
                                    ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "artical-onAdCreativeClick: ");
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();

                        //头条
                        AdReportApi.reportAdClick("article_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                ttAd.EY() + "",
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");

                        if (listener != null) {
                            listener.onAdClick2(position, ttAd.getIndex(),
                                    ttAd.getAd_time(),
                                    ttAd.getReadcount(),
                                    ttAd.getIs_hot());
                        }

                        if (ad != null && ad.getInteractionType() == 4) {//点击下载
                            DeviceUtils2.showToast("开始下载");
                        }
                    }

                    // For tt_sdk the show report waits for this callback instead of running at
                    // bind time.
                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        //头条
                        AdReportApi.reportAdShow("article_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                ttAd.EY() + "",
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");


                        Logger.infoWithTag("ttad", "artical-onAdShow: ");
                    }
                });

            } else if (mDataset.get(position) instanceof aty) {
                final aty imageAd = (aty) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = imageAd.EZ();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            i.W(MyApplication.getSingleton())
                                    .aF(images[0])
                                    .iB()
                                    .aE(R.drawable.ico_image_load_default)
                                    .c(((akz) holder).bcj);
                        }
                    } else {
                        i.W(MyApplication.getSingleton())
                                .aF(coverImage)
                                .iB()
                                .aE(R.drawable.ico_image_load_default)
                                .c(((akz) holder).bcj);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(imageAd.EV())) {
                    if ((imageAd.EV() != null ? imageAd.EV().length() : 0) > 5) {
                        title = imageAd.EV();
                    } else if (!TextUtils.isEmpty(imageAd.EW())) {
                        title = imageAd.EW().length() > 5 ? imageAd.EW() : imageAd.EV();
                    } else {
                        title = imageAd.EV();
                    }
                } else if (!TextUtils.isEmpty(imageAd.EW())) {
                    title = imageAd.EW();
                }

                akz adViewHolder = (akz) holder;
                adViewHolder.bce.setVisibility(View.GONE);
                adViewHolder.bcd.setVisibility(View.VISIBLE);
                adViewHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(toutiaoIcon)) {
                    i.W(mContext).aF(toutiaoIcon).c(adViewHolder.bcd);
                }

                adViewHolder.bcc.setText(title);//设置标题
                // onAdShow runs on every bind before the click hook is attached. This branch sends
                // no show report through AdReportApi.
                imageAd.onAdShow();
                // tt_api clicks are reported but, unlike bd_sdk and tt_sdk, the listener is not
                // told.
                imageAd.b(imageAd, adViewHolder.itemView, new aty.a() {
                    @Override
                    public void onAdClick(aty clickedAd) {
                        AdReportApi.reportAdClick("article_detail",
                                "tt_api",
                                imageAd.ET(),
                                imageAd.getAppId(),
                                imageAd.EU(),
                                imageAd.EV(),
                                imageAd.EW(),
                                imageAd.EX(),
                                imageAd.EY() + "",
                                "头条",
                                "API",
                                imageAd.EZ(),
                                "");
                    }
                });

            } else if (mDataset.get(position) instanceof atw) {
                final atw gdtVideoAd = (atw) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = gdtVideoAd.EZ();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            i.W(MyApplication.getSingleton())
                                    .aF(images[0])
                                    .iB()
                                    .aE(R.drawable.ico_image_load_default)
                                    .c(((akz) holder).bcj);
                        }
                    } else {
                        i.W(MyApplication.getSingleton())
                                .aF(coverImage)
                                .iB()
                                .aE(R.drawable.ico_image_load_default)
                                .c(((akz) holder).bcj);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(gdtVideoAd.EV())) {
                    if ((gdtVideoAd.EV() != null ? gdtVideoAd.EV().length() : 0) > 5) {
                        title = gdtVideoAd.EV();
                    } else if (!TextUtils.isEmpty(gdtVideoAd.EW())) {
                        title = gdtVideoAd.EW().length() > 5 ? gdtVideoAd.EW() : gdtVideoAd.EV();
                    } else {
                        title = gdtVideoAd.EV();
                    }
                } else if (!TextUtils.isEmpty(gdtVideoAd.EW())) {
                    title = gdtVideoAd.EW();
                }

                akz adViewHolder = (akz) holder;
                adViewHolder.bcc.setText(title);//设置标题
                // Unlike the other branches, no bundled drawable is set here. With an empty
                // "sp_ad_icon_gdticon", bcd keeps whatever image the recycled holder last showed,
                // possibly another branch's logo.
                adViewHolder.bcd.setVisibility(View.VISIBLE);
                adViewHolder.bce.setVisibility(View.GONE);
                String tengxunIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(tengxunIcon)) {
                    i.W(mContext).aF(tengxunIcon).c(adViewHolder.bcd);
                }
                // P receives bcb before the show report, which runs on every bind.
                gdtVideoAd.P(adViewHolder.bcb);

                //广点通广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "gdt_sdk",
                        gdtVideoAd.ET(),
                        gdtVideoAd.getAppId(),
                        gdtVideoAd.EU(),
                        gdtVideoAd.EV(),
                        gdtVideoAd.EW(),
                        gdtVideoAd.EX(),
                        gdtVideoAd.EY() + "",
                        "广点通",
                        "SDK",
                        gdtVideoAd.EZ(),
                        "");

                adViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (gdtVideoAd != null) {
                            gdtVideoAd.O(v);

                            //广点通广告计数：点击数
                            AdReportApi.reportAdClick("article_detail",
                                    "gdt_sdk",
                                    gdtVideoAd.ET(),
                                    gdtVideoAd.getAppId(),
                                    gdtVideoAd.EU(),
                                    gdtVideoAd.EV(),
                                    gdtVideoAd.EW(),
                                    gdtVideoAd.EX(),
                                    gdtVideoAd.EY() + "",
                                    "广点通",
                                    "SDK",
                                    gdtVideoAd.EZ(),
                                    "");
                        }
                    }
                });

            } else if (mDataset.get(position) instanceof atv) {
                final atv nativeAd = (atv) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = nativeAd.EZ();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            i.W(MyApplication.getSingleton())
                                    .aF(images[0])
                                    .iB()
                                    .aE(R.drawable.ico_image_load_default)
                                    .c(((akz) holder).bcj);
                        }
                    } else {
                        i.W(MyApplication.getSingleton())
                                .aF(coverImage)
                                .iB()
                                .aE(R.drawable.ico_image_load_default)
                                .c(((akz) holder).bcj);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(nativeAd.EV())) {
                    if ((nativeAd.EV() != null ? nativeAd.EV().length() : 0) > 5) {
                        title = nativeAd.EV();
                    } else if (!TextUtils.isEmpty(nativeAd.EW())) {
                        title = nativeAd.EW().length() > 5 ? nativeAd.EW() : nativeAd.EV();
                    } else {
                        title = nativeAd.EV();
                    }
                } else if (!TextUtils.isEmpty(nativeAd.EW())) {
                    title = nativeAd.EW();
                }

                akz adViewHolder = (akz) holder;
                adViewHolder.bcc.setText(title);//设置标题
                adViewHolder.bcd.setVisibility(View.VISIBLE);
                adViewHolder.bce.setVisibility(View.GONE);
                String tengxunIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(tengxunIcon)) {
                    i.W(mContext).aF(tengxunIcon).c(adViewHolder.bcd);
                }
                // b is called with the item itself on every bind, before the show report.
                nativeAd.b(nativeAd);

                //广点通广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "gdt_api",
                        nativeAd.ET(),
                        nativeAd.getAppId(),
                        nativeAd.EU(),
                        nativeAd.EV(),
                        nativeAd.EW(),
                        nativeAd.EX(),
                        nativeAd.EY() + "",
                        "广点通",
                        "API",
                        nativeAd.EZ(),
                        "");
                adViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        if (nativeAd != null) {
                            // c runs before the click report, so an exception thrown from it means
                            // the click is never reported.
                            nativeAd.c(nativeAd, v);

                            //广点通广告计数：点击数
                            AdReportApi.reportAdClick("article_detail",
                                    "gdt_api",
                                    nativeAd.ET(),
                                    nativeAd.getAppId(),
                                    nativeAd.EU(),
                                    nativeAd.EV(),
                                    nativeAd.EW(),
                                    nativeAd.EX(),
                                    nativeAd.EY() + "",
                                    "广点通",
                                    "API",
                                    nativeAd.EZ(),
                                    "");
                        }
                    }
                });
            }
        }
    }

}
