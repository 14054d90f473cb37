package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdLogoViewHolder;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.ArticleSmallViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a mixed list of Objects. Each ad binder below casts the entry at its
 * position to AnalyticsNativeAd, fills an ad layout, and puts the view returned by the ad's
 * bindView into holder.adContainer as that container's only child.
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private ArrayList<Object> mDataset;

    private ArticleActionListener listener;

    /**
     * Callbacks from the ad items to the owner of this adapter. In this file only onAdClick2 is
     * called, from an ad's click callback.
     */
    public interface ArticleActionListener {

        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean itemDataObject);

        /**
         * Receives the adapter position, the ad's own index, and the ad's time, read count and hot
         * flag as shown on the item.
         */
        void onAdClick2(int parentPos, int postion, String time, String readCount, int isHot);

        void onAdDismiss();

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onAdRefresh();
    }


    private void bindBigAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Precondition: the entry at parentPos must be an AnalyticsNativeAd, or the cast throws
        // ClassCastException. A null entry returns early and leaves the holder as it was last
        // bound.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        ArticleSmallViewHolder holder = (ArticleSmallViewHolder) viewHolder;
        View ll = null;
        // A bound container keeps exactly one child, because every bind clears it before adding.
        // So child 0 is the layout from the previous bind, and it is reused rather than inflated
        // again.
        if (holder.adContainer.getChildCount() > 0) {
            ll = holder.adContainer.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_big_layout, null);
        }
        LinearLayout item_gdt_big_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_big_parent);
        TextView item_artical_big_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_big_title_tv);
        ImageView item_artical_big_image = (ImageView) ll.findViewById(R.id.item_artical_ad_big_image);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_big_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_big_type);
        ImageView item_artical_ad_big_gdt_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_big_gdt_flag);
        LinearLayout item_artical_ad_big_no_app_layout = (LinearLayout) ll.findViewById(R.id.item_artical_ad_big_no_app_layout);
        LinearLayout item_gdt_big_download_layout = (LinearLayout) ll.findViewById(R.id.item_gdt_big_download_layout);
        TextView item_gdt_big_download_desc = (TextView) ll.findViewById(R.id.item_gdt_big_download_desc);
        TextView item_gdt_big_download_status = (TextView) ll.findViewById(R.id.item_gdt_big_download_status);
        TextView item_artical_ad_big_type1 = (TextView) ll.findViewById(R.id.item_artical_ad_big_type1);
        ImageView item_artical_right_unlike1 = (ImageView) ll.findViewById(R.id.item_artical_right_unlike1);
        ImageView item_artical_right_unlike2 = (ImageView) ll.findViewById(R.id.item_artical_right_unlike2);
        ImageView item_artical_ad_big_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_big_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);
        // Both layouts get an explicit visibility in each branch because the layout may be a
        // reused one that still shows the previous ad's state.
        if (ad.isDownloadApp()) {
            item_gdt_big_download_layout.setVisibility(View.VISIBLE);
            item_artical_ad_big_no_app_layout.setVisibility(View.GONE);
        } else {
            item_gdt_big_download_layout.setVisibility(View.GONE);
            item_artical_ad_big_no_app_layout.setVisibility(View.VISIBLE);
        }
        // Title rule: use the description if it is longer than 5 characters. If it is shorter, use
        // the source when the source is longer than 5 characters, otherwise keep the description.
        // If the description is empty, use the source. If both are empty, use the fixed text.
        // Example: desc "abc" (3) and source "abcdefg" (7) gives the source; desc "abc" and source
        // "xy" gives "abc".
        String title = ad.getDesc();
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
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }

        //标题
        item_artical_big_title_tv.setText("" + title);
        item_artical_ad_big_gdt_flag.setVisibility(View.GONE);
        item_artical_ad_big_flag.setVisibility(View.VISIBLE);
        //中关
        if (ad.getSource() == null || ad.getSource().equals("")) {
            great_source.setVisibility(View.GONE);
            item_gdt_big_download_desc.setVisibility(View.GONE);
            item_artical_ad_big_type1.setText("中关");
            great_type.setText("中关");
        } else {
            great_source.setVisibility(View.VISIBLE);
            item_gdt_big_download_desc.setVisibility(View.VISIBLE);
            great_source.setText(ad.getDesc() + "");
            item_gdt_big_download_desc.setText(ad.getSource() + "");
        }
        //图片
        Glide.with(mContext).load(ad.getExtra())
                .aI(R.drawable.ico_image_load_default).into(item_artical_big_image);
        // Only a value of exactly 1 shows the hot label; every other value hides it.
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        // Empty values are written as "" so that a reused layout does not keep the previous ad's
        // read count or time.
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        //bind view
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(item_gdt_big_parent);
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        View view = ad.getAdData().bindView(ll, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                // Exposure and click reports send the same arguments, so the two events can be
                // matched by their field values. The ad type is sent as a string.
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                // The click is reported even without a listener. The refresh event and onAdClick2
                // only fire when a listener is set, and the event is posted before the listener
                // runs.
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    // parentPos is the adapter position captured when this view was bound.
                    // ad.getIndex() is passed as a separate second position.
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        // Clear the container first so it never holds more than one child. The reuse check at the
        // top of the next bind depends on that.
        if (holder.adContainer.getChildCount() > 0) {
            holder.adContainer.removeAllViews();
        }
        // Android's addView throws IllegalStateException for a view that still has a parent, so
        // detach it first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.adContainer.addView(view);
    }

    private void bindSmallAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Same precondition as the big ad: the entry must be an AnalyticsNativeAd, and a null
        // entry leaves the holder unchanged.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        ArticleSmallViewHolder holder = (ArticleSmallViewHolder) viewHolder;
        View ll = null;
        if (holder.adContainer.getChildCount() > 0) {
            ll = holder.adContainer.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_small_layout, null);
        }

        LinearLayout item_gdt_small_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_small_parent);
        TextView item_artical_small_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_small_title_tv);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_small_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_small_type);
        ImageView item_artical_small_image = (ImageView) ll.findViewById(R.id.item_artical_ad_small_image);
        ImageView item_artical_small_gdt_flag = (ImageView) ll.findViewById(R.id.item__ad_gdt_flag);
        TextView item_artical_ad_name = (TextView) ll.findViewById(R.id.item_artical_ad_name);
        ImageView item_artical_right_unlike = (ImageView) ll.findViewById(R.id.item_artical_right_unlike);
        ImageView item_artical_ad_small_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_small_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);

        // Same title rule as the big ad: description over 5 characters, else a source over 5
        // characters, else the description, then the source, then the fixed text.
        String title = ad.getDesc();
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
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }

        String imageUrl = ad.getExtra();
        item_artical_small_title_tv.setText("" + title);
        // The small layout shows the position id, not the description, in great_source, and hides
        // it when the id is null or empty.
        if (ad.getPosId() == null || ad.getPosId().equals("")) {
            great_source.setVisibility(View.GONE);
        } else {
            great_source.setVisibility(View.VISIBLE);
            great_source.setText(ad.getPosId() + "");
        }
        // The ad name falls back to the fixed label when the source is empty.
        if (TextUtils.isEmpty(ad.getSource())) {
            item_artical_ad_name.setText("中关");
        } else {
            item_artical_ad_name.setText(ad.getSource() + "");
        }
        //图片
        Glide.with(MyApplication.getSingleton()).load(imageUrl).iB()
                .aE(R.drawable.ico_image_load_default).into(item_artical_small_image);

        item_artical_small_gdt_flag.setVisibility(View.GONE);
        item_artical_ad_small_flag.setVisibility(View.VISIBLE);
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(item_gdt_small_parent);
        // Here bindView gets the inner parent layout, not the whole inflated layout. The big-ad
        // binder passes the whole layout.
        View view = ad.getAdData().bindView(item_gdt_small_parent, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        if (holder.adContainer.getChildCount() > 0) {
            holder.adContainer.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.adContainer.addView(view);
    }

    private void bindThreeImageAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Same precondition as the other binders: the entry must be an AnalyticsNativeAd, and a
        // null entry returns early.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        ArticleSmallViewHolder holder = (ArticleSmallViewHolder) viewHolder;
        View ll = null;
        if (holder.adContainer.getChildCount() > 0) {
            ll = holder.adContainer.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_three_layout, null);
        }

        LinearLayout ly_three_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_three_parent);
        TextView item_artical_three_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_three_title_tv);
        ImageView ad_image1 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image1);
        ImageView ad_image2 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image2);
        ImageView ad_image3 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image3);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_three_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_three_type);
        ImageView item_artical_three_gdt_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_three_gdt_flag);
        LinearLayout item_gdt_three_download_layout = (LinearLayout) ll.findViewById(R.id.item_gdt_three_download_layout);
        TextView item_gdt_three_download_desc = (TextView) ll.findViewById(R.id.item_gdt_three_download_desc);
        TextView item_gdt_three_download_status = (TextView) ll.findViewById(R.id.item_gdt_three_download_status);
        LinearLayout item_artical_ad_three_no_app_layout = (LinearLayout) ll.findViewById(R.id.item_artical_ad_three_no_app_layout);
        TextView item_artical_ad_name1 = (TextView) ll.findViewById(R.id.item_artical_ad_name1);
        TextView item_artical_ad_name2 = (TextView) ll.findViewById(R.id.item_artical_ad_name2);
        ImageView item_artical_three_unlike1 = (ImageView) ll.findViewById(R.id.item_artical_three_unlike1);
        ImageView item_artical_three_unlike2 = (ImageView) ll.findViewById(R.id.item_artical_three_unlike2);
        ImageView item_artical_three_gdt_flag1 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);
        // Same title rule as the other ad layouts. The empty initial value is always overwritten
        // by one of the branches.
        String title = "";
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
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }
        //标题
        item_artical_three_title_tv.setText("" + title);
        // The same holder is also cast to AdLogoViewHolder, so a holder bound here must be both
        // ArticleSmallViewHolder and AdLogoViewHolder, or this cast throws ClassCastException.
        AdLogoViewHolder vh = (AdLogoViewHolder) viewHolder;
        vh.textLayout.setVisibility(View.GONE);
        vh.logoImage.setVisibility(View.VISIBLE);
        // The logo is only loaded when a URL is present. Without one, the logo view is still made
        // visible but no new image is loaded into it.
        if (!TextUtils.isEmpty(ad.getLogoUrl())) {
            Glide.with(mContext).load(ad.getLogoUrl()).into(vh.logoImage);
        }
        //名称
        if (ad.getSource() == null || ad.getSource().equals("")) {
            item_artical_ad_name1.setText("中关");
            item_artical_ad_name2.setText("中关");
        } else {
            great_source.setText(ad.getSource() + "");
            item_gdt_three_download_desc.setText(ad.getSource() + "");
        }
        // Show either the download layout or the plain layout, never both.
        if (ad.isDownloadApp()) {
            item_gdt_three_download_layout.setVisibility(View.VISIBLE);
            item_artical_ad_three_no_app_layout.setVisibility(View.GONE);
        } else {
            item_gdt_three_download_layout.setVisibility(View.GONE);
            item_artical_ad_three_no_app_layout.setVisibility(View.VISIBLE);
        }


        //图片

        if (ad.getExtra() != null && !"".equals(ad.getExtra())) {
            // The image field holds either one URL or comma-separated URLs. "a,b,c" loads one URL
            // into each image; any other count, such as "a,b", leaves all three images as they
            // were. A comma only at index 0 fails the > 0 test, so the whole string is loaded into
            // all three images.
            if (ad.getExtra().indexOf(",") > 0) {
                String[] imageUrls = ad.getExtra().split(",");
                if (imageUrls.length == 3) {
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[0]).iB()
                            .aE(R.drawable.ico_image_load_default)
                            .aF(R.drawable.ico_image_load_default).into(ad_image1);
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[1]).iB()
                            .aE(R.drawable.ico_image_load_default)
                            .aF(R.drawable.ico_image_load_default).into(ad_image2);
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[2]).iB()
                            .aE(R.drawable.ico_image_load_default)
                            .aF(R.drawable.ico_image_load_default).into(ad_image3);
                }
            } else {
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).iB()
                        .aE(R.drawable.ico_image_load_default)
                        .aF(R.drawable.ico_image_load_default).into(ad_image1);
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).iB()
                        .aE(R.drawable.ico_image_load_default)
                        .aF(R.drawable.ico_image_load_default).into(ad_image2);
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).iB()
                        .aE(R.drawable.ico_image_load_default)
                        .aF(R.drawable.ico_image_load_default).into(ad_image3);
            }
        }

        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(ly_three_parent);
        View view = ad.getAdData().bindView(ly_three_parent, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");

                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        if (holder.adContainer.getChildCount() > 0) {
            holder.adContainer.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.adContainer.addView(view);
    }
}
