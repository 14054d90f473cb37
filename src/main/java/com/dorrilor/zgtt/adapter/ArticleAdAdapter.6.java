package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdVideoViewHolder;
import com.bytedance.bdtracker.BaiduBigAdViewHolder;
import com.bytedance.bdtracker.BitmapTarget;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.SmallAdViewHolder;
import com.bytedance.bdtracker.ThreeImageAdViewHolder;
import com.bytedance.bdtracker.ToutiaoAdHolder;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds several kinds of ads from a list of mixed objects. Each binder casts the item at its
 * position to one ad type, so the item type must match the holder type chosen for that position.
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Object> mDataset;

    private ArticleActionListener listener;

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View view) {
            super(view);
        }
    }

    public interface ArticleActionListener {
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean bean);

        void onAdClick2(int position, int adIndex, String time, String readcount, int is_hot);

        void onAdDismiss();

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onAdRefresh();
    }

    /**
     * 绑定头条模板广告
     */
    private void bindExpressAd(RecyclerView.ViewHolder holder, final int position) {
        // The item must be an ExpressAdWrapper, or the cast throws.
        final ExpressAdWrapper expressAd = (ExpressAdWrapper) mDataset.get(position);

        View expressAdView = expressAd.getExpressAd().getExpressAdView();
        // A one-element array lets the anonymous click listener below change this count, since a
        // captured local must stay effectively final. It holds the value read at bind time; the
        // mask listener increments from this snapshot rather than re-reading the stored count.
        final int[] clickCount = {MyApplication.getAdClickCountTT_MB()};
        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);
        // The mask appears only when the count is strictly greater than the limit. With a limit of
        // 3, a count of 3 still shows the ad uncovered and a count of 4 shows the mask.
        if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
            ((ToutiaoAdHolder) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
            ((ToutiaoAdHolder) holder).adMaskView.setVisibility(View.GONE);
        }
        ((ToutiaoAdHolder) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The count is incremented and stored before the dialog is built, so a tap
                    // still counts even if showing the dialog throws and is swallowed below.
                    clickCount[0]++;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //dislike设置
        expressAd.getExpressAd().setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
            }

            @Override
            public void onCancel() {
            }
        });
        // Download callbacks are registered only for download-type ads. Every callback is empty,
        // so download progress changes nothing in the list.
        if (expressAd.getExpressAd().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            expressAd.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }
            });
        }


        // The container is cleared before adding. A recycled holder would otherwise keep the
        // previous ad's view. If this ad view is already in the container, adding it again while
        // it still has a parent would throw.
        if (expressAdView != null) {
            ((ToutiaoAdHolder) holder).mExpressContainer.removeAllViews();
        }
        ((ToutiaoAdHolder) holder).mExpressContainer.addView(expressAdView);
        // Render is called only after the view is attached to the container.
        expressAd.getExpressAd().render();


        //监听
        expressAd.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdReportApi.reportAdClick("article_detail", "tt_expresss", expressAd.getTitle(), "", "", "", "", "",
                        "", "头条", "模板", "", "");

                // 点击次数超过上限时刷新条目以显示遮罩
                int i = MyApplication.getAdClickCountTT_MB();
                i++;
                MyApplication.setAdClickCountTT_MB(i);
                if (i > CommonUtils.getMaxClickAdNum()) {
                    // The item is refreshed only when it crosses the limit while the mask is still
                    // hidden. The rebind then shows the mask, and later clicks skip the redundant
                    // refresh. The position is the one captured at bind time.
                    if (((ToutiaoAdHolder) holder).adMaskView.getVisibility() != View.VISIBLE){
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdReportApi.reportAdExposure("article_detail", "tt_expresss", expressAd.getTitle(), "", "", "", "", "",
                        "", "头条", "模板", "", "");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });

    }

    /**
     * 三图广告
     */
    private void bindThreeImageAd(RecyclerView.ViewHolder holder, final int i1) {
        final ImageAd ad = (ImageAd) mDataset.get(i1);
        // A holder of another type binds nothing and shows no error.
        if (ad != null && holder != null) {
            if (holder instanceof ThreeImageAdViewHolder) {
                String title;

                String extra = ad.getExtra();
                // Only a comma after the first character splits the string, and the first entry
                // becomes the image URL. For example, "a.jpg,b.jpg" gives "a.jpg", while ",a.jpg"
                // is kept whole.
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }

                // Title choice: use desc if it is longer than 5 characters. Otherwise use source
                // if it is longer than 5 characters, and otherwise fall back to the short desc.
                // With desc "abc" and source "abcdefg" the title is "abcdefg". If both are empty,
                // the fixed fallback text is used.
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    if (ad.getDesc().length() > 5) {
                        title = ad.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ad.getSource())) {
                            if (ad.getSource().length() > 5) {
                                title = ad.getSource();
                            } else {
                                title = ad.getDesc();
                            }
                        } else {
                            title = ad.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ad.getSource())) {
                        title = ad.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";

                // getSource() must be non-null at this point. An empty source leaves only the
                // platform label.
                if (!ad.getSource().equals("")) {
                    sd = "头条 · " + ad.getSource();
                } else {
                    sd = "头条";
                }

                ((ThreeImageAdViewHolder) holder).descView.setText(sd);
                ((ThreeImageAdViewHolder) holder).tipsView.setVisibility(View.GONE);

                ((ThreeImageAdViewHolder) holder).mLogoView.setVisibility(View.VISIBLE);
                // With an empty stored URL, no load is started and the view keeps whatever image
                // it already had.
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((ThreeImageAdViewHolder) holder).mLogoView);
                }

                ((ThreeImageAdViewHolder) holder).titleView.setText(title);

                String[] strs;
                // With no comma after the first character, no image is loaded. String.split drops
                // trailing empty entries, so "a,b," yields 2 images. Four or more entries load
                // none.
                if (ad.getExtra().indexOf(",") > 0) {
                    strs = ad.getExtra().split(",");
                    if (strs.length == 3) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage1);
                        Glide.with(mContext).load(strs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage2);
                        Glide.with(mContext).load(strs[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage3);
                    } else if (strs.length == 2) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage1);
                        Glide.with(mContext).load(strs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage2);
                    } else if (strs.length == 1) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((ThreeImageAdViewHolder) holder).mImage1);
                    }
                }

                // Exposure is recorded and reported on every bind, so rebinding the same position
                // reports it again.
                ad.onAdShow();

                String adsource = "tt_api";
                String from = "头条";
                String type = "API";
                AdReportApi.reportAdExposure("article_detail", adsource, ad.getTitle(), ad.getAppId(), ad.getImageUrl(),
                        ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), from, type, ad.getExtra(),
                        "");

                ad.registerClickView(ad, ((ThreeImageAdViewHolder) holder).mAdView, new ImageAd.ClickListener() {

                    @Override
                    public void onAdClick(ImageAd imageAd) {
                        // 点击上报服务器
                        AdReportApi.reportAdClick("article_detail", "tt_api", ad.getTitle(), ad.getAppId(),
                                ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(),
                                "头条", "API", ad.getExtra(), "");
                    }
                });

            }
        }

    }

    private void bindSingleImageAd(RecyclerView.ViewHolder holder, final int i1) {
        final ImageAd ad = (ImageAd) mDataset.get(i1);
        if (ad != null && holder != null) {
            if (holder instanceof BaiduBigAdViewHolder) {
                String title;

                String extra = ad.getExtra();
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    if (ad.getDesc().length() > 5) {
                        title = ad.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ad.getSource())) {
                            if (ad.getSource().length() > 5) {
                                title = ad.getSource();
                            } else {
                                title = ad.getDesc();
                            }
                        } else {
                            title = ad.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ad.getSource())) {
                        title = ad.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";

                if (!ad.getSource().equals("")) {
                    sd = ad.getSource();
                } else {
                    sd = "头条";
                }
                ((BaiduBigAdViewHolder) holder).descView.setText(sd);
                ((BaiduBigAdViewHolder) holder).tipsView.setVisibility(View.GONE);
                ((BaiduBigAdViewHolder) holder).mLogoView.setVisibility(View.VISIBLE);
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((BaiduBigAdViewHolder) holder).mLogoView);
                }
                ((BaiduBigAdViewHolder) holder).titleView.setText(title);
                // This loads only the first entry of the extra list taken above.
                Glide.with(mContext).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((BaiduBigAdViewHolder) holder).mImage);

                ad.onAdShow();

                String adsource = "tt_api";
                String from = "头条";
                String type = "API";
                AdReportApi.reportAdExposure("article_detail", adsource, ad.getTitle(), ad.getAppId(), ad.getImageUrl(),
                        ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), from, type, ad.getExtra(),
                        "");

                ad.registerClickView(ad, ((BaiduBigAdViewHolder) holder).mAdView, new ImageAd.ClickListener() {

                    @Override
                    public void onAdClick(ImageAd imageAd) {
                        // 点击上报服务器
                        AdReportApi.reportAdClick("article_detail", "tt_api", ad.getTitle(), ad.getAppId(),
                                ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(),
                                "头条", "API", ad.getExtra(), "");
                    }
                });
            }
        }

    }

    private void bindNativeAd(RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) mDataset.get(position);
        if (ttNativeAd != null && holder != null) {
            if (holder instanceof SmallAdViewHolder) {
                String title;

                String extra = ttNativeAd.getExtra();
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }
                if (!TextUtils.isEmpty(ttNativeAd.getDesc())) {
                    if (ttNativeAd.getDesc().length() > 5) {
                        title = ttNativeAd.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ttNativeAd.getSource())) {
                            if (ttNativeAd.getSource().length() > 5) {
                                title = ttNativeAd.getSource();
                            } else {
                                title = ttNativeAd.getDesc();
                            }
                        } else {
                            title = ttNativeAd.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttNativeAd.getSource())) {
                        title = ttNativeAd.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";
                // Unlike the image binders, this label uses desc rather than source. desc must be
                // non-null here.
                if (!ttNativeAd.getDesc().equals("")) {
                    sd = ttNativeAd.getDesc();
                } else {
                    sd = "头条";
                }

                ((SmallAdViewHolder) holder).descView.setText(sd);

                ((SmallAdViewHolder) holder).tipsView.setVisibility(View.VISIBLE);
                ((SmallAdViewHolder) holder).tipsView.setImageResource(R.drawable.ico_tt_flag);

                ((SmallAdViewHolder) holder).mLogoView.setVisibility(View.GONE);
                // When a logo URL is stored, it is loaded into tipsView and replaces the flag icon
                // set just above. mLogoView stays hidden.
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((SmallAdViewHolder) holder).tipsView);
                }
                ((SmallAdViewHolder) holder).titleView.setText(title);
                Glide.with(mContext).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((SmallAdViewHolder) holder).mImage);

                // The same view serves as both the container and the clickable view.
                ttNativeAd.registerViewForInteraction(((SmallAdViewHolder) holder).mAdView, ((SmallAdViewHolder) holder).mAdView, new TTNativeAd.AdInteractionListener() {

                    // Plain clicks are not reported; only the creative-click callback below
                    // reports and notifies the listener.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("article_detail", "tt_sdk", ttNativeAd.getTitle(), ttNativeAd.getAppId(), ttNativeAd.getImageUrl(), ttNativeAd.getDesc(), ttNativeAd.getSource(), ttNativeAd.getPosId(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getExtra(), "");

                        if (listener != null) {
                            listener.onAdClick2(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("article_detail", "tt_sdk", ttNativeAd.getTitle(), ttNativeAd.getAppId(), ttNativeAd.getImageUrl(), ttNativeAd.getDesc(), ttNativeAd.getSource(), ttNativeAd.getPosId(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getExtra(), "");
                        if (listener != null) {
                            listener.onAdClick2(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                        }
                    }
                });
            }
        }

    }

    /**
     * 头条视频广告
     */
    private void bindVideoAd(RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeVideoAd = (TtNativeAd) mDataset.get(position);
        // There is no holder type check here, so the holder at this position must be an
        // AdVideoViewHolder or the casts throw.
        if (ttNativeVideoAd != null) {
            ((AdVideoViewHolder) holder).tipsView.setVisibility(View.VISIBLE);
            ((AdVideoViewHolder) holder).tipsView.setImageResource(R.drawable.ico_tt_flag);

            ((AdVideoViewHolder) holder).mTitleView.setText(ttNativeVideoAd.getSource());
            ((AdVideoViewHolder) holder).mContentView.setText("" + ttNativeVideoAd.getDesc());
            ((AdVideoViewHolder) holder).mLogoView.setVisibility(View.GONE);
            // asBitmap makes setResource receive a Bitmap, which is needed to build the circular
            // drawable.
            Glide.with(mContext)
                    .load(ttNativeVideoAd.getExtra())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapTarget(((AdVideoViewHolder) holder).mIconView) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // 圆形头像
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            drawable.setCircular(true);
                            ((AdVideoViewHolder) holder).mIconView.setImageDrawable(drawable);
                        }
                    });

            // The content view is attached only while getAdView() has no parent. Otherwise the
            // container keeps whatever it already holds.
            if (ttNativeVideoAd.getAdContentView() != null && ttNativeVideoAd.getAdView().getParent() == null) {
                //先移除父控件中的所有View
                ((AdVideoViewHolder) holder).mAdView.removeAllViews();
                //把element放入到广告容器中
                ((AdVideoViewHolder) holder).mAdView.addView(ttNativeVideoAd.getAdContentView());
            }


            //clickViews 可以点击
            List<View> clickViews = new ArrayList<>();
            // Item-layout taps arrive in onAdClicked and button taps in onAdCreativeClick. Each
            // path reports and notifies the listener on its own.
            clickViews.add(((AdVideoViewHolder) holder).mItemLayout);

            //creativeViews 可以响应点击事件
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(((AdVideoViewHolder) holder).mBtnView);

            ttNativeVideoAd.registerViewForInteraction(((AdVideoViewHolder) holder).mItemLayout, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // This binder reports under "listview_v", while the other binders use
                    // "article_detail".
                    AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                    if (listener != null) {
                        listener.onAdClick2(position, ttNativeVideoAd.getIndex(), ttNativeVideoAd.getAd_time(), ttNativeVideoAd.getReadcount(), ttNativeVideoAd.getIs_hot());
                    }

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                    if (listener != null) {
                        listener.onAdClick2(position, ttNativeVideoAd.getIndex(), ttNativeVideoAd.getAd_time(), ttNativeVideoAd.getReadcount(), ttNativeVideoAd.getIs_hot());
                    }
                    //判断下载类型

                    if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.infoWithTag("ttad", "video-onAdShow: ");
                    AdReportApi.reportAdExposure("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                }
            });

            ((AdVideoViewHolder) holder).mBtnView.setText("" + ttNativeVideoAd.getButtonText());
        }
    }

}
